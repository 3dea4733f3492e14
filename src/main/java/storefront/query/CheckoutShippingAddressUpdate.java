/*
 * Adds the checkoutShippingAddressUpdate mutation field, passing the held address input and
 * checkout id as arguments, and asks back for the checkout's webUrl plus userErrors with field and
 * message. Both values are set once in the constructor and read again on each define call.
 */
package storefront.query;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.shopify.graphql.support.Query;
import com.shopify.buy3.Storefront.MailingAddressInput;
import com.shopify.buy3.Storefront.CheckoutQuery;
import com.shopify.buy3.Storefront.MutationQuery;
import com.shopify.buy3.Storefront.MutationQueryDefinition;

public final class CheckoutShippingAddressUpdate implements MutationQueryDefinition {
   public final MailingAddressInput shippingAddress;
   public final com.shopify.graphql.support.ID checkoutId;

   @Override
   public final void define(MutationQuery mutation) {
      MailingAddressInput shippingAddress = this.shippingAddress;
      com.shopify.graphql.support.ID checkoutId = this.checkoutId;
      mutation.startField("checkoutShippingAddressUpdate");
      StringBuilder arguments = mutation._queryBuilder;
      arguments.append("(shippingAddress:");
      // The address input writes itself into the argument text, and a null address throws
      // NullPointerException here.
      shippingAddress.appendTo(arguments);
      arguments.append(",checkoutId:");
      // The id is written as a quoted string taken from its toString, so a null id throws
      // NullPointerException here.
      Query.appendQuotedString(arguments, checkoutId.toString());
      arguments.append(')');
      mutation._queryBuilder.append('{');
      StringBuilder payload = mutation._queryBuilder;
      payload.append("checkout");
      payload.append('{');
      new CheckoutQuery(payload).startField("webUrl");
      // Closes the checkout selection, then adds userErrors with its field and message subfields
      // as a sibling of checkout.
      GeneratedOutlineSupport.append(payload.append('}').append(',').append("userErrors").append('{'), "field", ',', "message", '}');
      mutation._queryBuilder.append('}');
   }

   public CheckoutShippingAddressUpdate(MailingAddressInput shippingAddress, com.shopify.graphql.support.ID checkoutId) {
      this.shippingAddress = shippingAddress;
      this.checkoutId = checkoutId;
   }
}
