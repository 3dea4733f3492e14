package storefront.query;

import app.shop.response.d5;
import app.shop.response.v1;
import app.shop.response.v5;
import app.shop.response.w5;

import ph.telvanix.shopkit.storefront.StorefrontManager;

/**
 * Builds the checkoutShippingAddressUpdate mutation and returns the checkout webUrl together with
 * any user errors as field and message.
 */
public final class CheckoutShippingAddressUpdate implements w5 {
   public final d5 shippingAddress;
   public final com.shopify.graphql.support.ID checkoutId;

   @Override
   public final void define(v5 mutation) {
      d5 shippingAddress = this.shippingAddress;
      com.shopify.graphql.support.ID checkoutId = this.checkoutId;
      int unset = StorefrontManager.UNSET_VALUE;
      mutation.b("checkoutShippingAddressUpdate");
      StringBuilder arguments = mutation.a;
      // The arguments are written inline in the order shippingAddress then checkoutId, and the
      // address serializes itself into the same buffer.
      arguments.append("(shippingAddress:");
      shippingAddress.a(arguments);
      arguments.append(",checkoutId:");
      d.d.b.a.f_2.a(arguments, checkoutId.toString());
      arguments.append(')');
      mutation.a.append('{');
      StringBuilder payload = mutation.a;
      payload.append("checkout");
      payload.append('{');
      new v1(payload).b("webUrl");
      // Closes checkout, then adds userErrors{field,message} as a sibling selection.
      d.a.a.a.a.t(payload.append('}').append(',').append("userErrors").append('{'), "field", ',', "message", '}');
      mutation.a.append('}');
   }

   public CheckoutShippingAddressUpdate(d5 shippingAddress, com.shopify.graphql.support.ID checkoutId) {
      this.shippingAddress = shippingAddress;
      this.checkoutId = checkoutId;
   }
}
