package storefront.query;

import app.shop.response.e5;
import app.shop.response.k7;
import app.shop.response.m6;
import app.shop.response.n6;
import app.shop.response.p3;
import app.shop.response.q3;
import app.shop.response.v7;

import java.util.HashSet;

import ph.telvanix.shopkit.storefront.StorefrontManager;

/**
 * Selects the customer profile and up to ten orders. Each order has its shipping address and up to
 * ten line items.
 */
public final class CustomerWithOrders implements q3 {
   public static final CustomerWithOrders INSTANCE = new CustomerWithOrders();

   @Override
   public final void define(p3 customer) {
      int unset = StorefrontManager.UNSET_VALUE;
      customer.b("id");
      customer.b("firstName");
      customer.b("lastName");
      customer.b("email");
      customer.b("displayName");
      customer.b("orders");
      StringBuilder ordersArguments = customer.a;
      // Records the argument names already written, so a second first argument fails instead of
      // producing a duplicate.
      HashSet<String> arguments = new HashSet<>();
      Integer first = 10;
      boolean noArguments;
      if (first != null) {
         if (!arguments.add("first")) {
            throw new RuntimeException("Already specified argument first");
         }

         d.a.a.a.a.q(ordersArguments, '(', "first", ':');
         customer.a.append(first);
         noArguments = false;
      } else {
         noArguments = true;
      }

      if (!noArguments) {
         ordersArguments.append(')');
      }

      customer.a.append('{');
      StringBuilder orderEdges = customer.a;
      orderEdges.append("edges");
      orderEdges.append('{');
      orderEdges.append("node");
      orderEdges.append('{');
      n6 order = new n6(orderEdges);
      order.b("shippingAddress");
      // The address block is opened by hand. The brace passed to the next-but-one call closes it
      // before orderNumber is selected.
      order.a.append('{');
      e5 address = new e5(order.a);
      d.a.a.a.a.o(address, "firstName", "lastName", "phone", "address1");
      d.a.a.a.a.o(address, "address2", "province", "city", "zip");
      address.b("country");
      d.a.a.a.a.p(order.a, '}', order, "orderNumber", "totalPrice");
      order.b("totalShippingPrice");
      order.b("subtotalPrice");
      order.b("processedAt");
      order.b("lineItems");
      StringBuilder lineItemsArguments = order.a;
      // Line items use a new name set because they are a separate argument list, while the same
      // limit of ten is reused.
      HashSet<String> lineItemArguments = new HashSet<>();
      if (first != null) {
         if (!lineItemArguments.add("first")) {
            throw new RuntimeException("Already specified argument first");
         }

         d.a.a.a.a.q(lineItemsArguments, '(', "first", ':');
         order.a.append(first);
         // The flag is reused from the orders arguments, so it has to be reassigned on both
         // branches before the check below.
         noArguments = false;
      } else {
         noArguments = true;
      }

      if (!noArguments) {
         lineItemsArguments.append(')');
      }

      order.a.append('{');
      StringBuilder lineItemEdges = order.a;
      lineItemEdges.append("edges");
      lineItemEdges.append('{');
      lineItemEdges.append("node");
      lineItemEdges.append('{');
      d.d.b.a.f_2 lineItem = new m6(lineItemEdges);
      lineItem.b("title");
      lineItem.b("quantity");
      lineItem.b("originalTotalPrice");
      // originalTotalPrice is an object, so amount has to be wrapped in braces directly after it.
      lineItem.a.append('{');
      lineItem.a.append("amount");
      lineItem.a.append('}');
      lineItem.b("variant");
      lineItem.a.append('{');
      v7 variant = new v7(lineItem.a);
      variant.b("title");
      variant.b("price");
      variant.c(ImageOriginalSrcSelection.INSTANCE);
      variant.b("product");
      variant.a.append('{');
      d.d.b.a.f_2<k7> product = new k7(variant.a);
      product.b("title");
      product.b("vendor");
      // This brace closes product and the next closes variant. Both are opened by hand a few lines
      // above.
      variant.a.append('}');
      lineItem.a.append('}');
      // Closes the line item node and the line item edges. The helper call that follows closes the
      // lineItems selection before fulfillmentStatus is added.
      lineItemEdges.append('}').append('}');
      d.a.a.a.a.p(order.a, '}', order, "fulfillmentStatus", "financialStatus");
      // The orders connection is closed by hand before a second connection is appended through a
      // selector and its own limit of ten.
      orderEdges.append('}').append('}');
      customer.a.append('}');
      customer.c(OrdersFirstTen.INSTANCE, AddressEdgesSelection.INSTANCE);
   }
}
