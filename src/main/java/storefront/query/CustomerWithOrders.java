/*
 * Selects a customer's identity fields, up to 10 orders with their shipping address, totals,
 * dates, line items and statuses, and then the customer's addresses. Order and line item
 * selections are written by hand into the customer's shared builder, each nested level opened with
 * a brace that a later step closes in reverse order. The variant image and the addresses are
 * delegated to ImageOriginalSrcSelection, OrdersFirstTen and AddressEdgesSelection. The addresses
 * call comes last, after the orders selection is closed, so it lands as a sibling of orders rather
 * than inside it.
 */
package storefront.query;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.shopify.buy3.PublicQuery;
import com.shopify.buy3.Storefront.MailingAddressQuery;
import com.shopify.buy3.Storefront.ProductQuery;
import com.shopify.buy3.Storefront.OrderLineItemQuery;
import com.shopify.buy3.Storefront.OrderQuery;
import com.shopify.buy3.Storefront.CustomerQuery;
import com.shopify.buy3.Storefront.CustomerQueryDefinition;
import com.shopify.buy3.Storefront.ProductVariantQuery;

import java.util.HashSet;

public final class CustomerWithOrders implements CustomerQueryDefinition {
   public static final CustomerWithOrders INSTANCE = new CustomerWithOrders();

   @Override
   public final void define(CustomerQuery customer) {
      customer.startField("id");
      customer.startField("firstName");
      customer.startField("lastName");
      customer.startField("email");
      customer.startField("displayName");
      customer.startField("orders");
      StringBuilder ordersArguments = customer._queryBuilder;
      HashSet<String> arguments = new HashSet<>();
      Integer first = 10;
      boolean noArguments;
      if (first != null) {
         if (!arguments.add("first")) {
            throw new RuntimeException("Already specified argument first");
         }

         GeneratedOutlineSupport.append(ordersArguments, '(', "first", ':');
         customer._queryBuilder.append(first);
         noArguments = false;
      } else {
         noArguments = true;
      }

      if (!noArguments) {
         ordersArguments.append(')');
      }

      customer._queryBuilder.append('{');
      StringBuilder orderEdges = customer._queryBuilder;
      orderEdges.append("edges");
      orderEdges.append('{');
      orderEdges.append("node");
      orderEdges.append('{');
      OrderQuery order = new OrderQuery(orderEdges);
      order.startField("shippingAddress");
      // Opens the shippingAddress selection; the helper call after the address fields closes it
      // before orderNumber and totalPrice are added at order level.
      order._queryBuilder.append('{');
      MailingAddressQuery address = new MailingAddressQuery(order._queryBuilder);
      GeneratedOutlineSupport.startFields(address, "firstName", "lastName", "phone", "address1");
      GeneratedOutlineSupport.startFields(address, "address2", "province", "city", "zip");
      address.startField("country");
      GeneratedOutlineSupport.appendAndStartFields(order._queryBuilder, '}', order, "orderNumber", "totalPrice");
      order.startField("totalShippingPrice");
      order.startField("subtotalPrice");
      order.startField("processedAt");
      order.startField("lineItems");
      StringBuilder lineItemsArguments = order._queryBuilder;
      HashSet<String> lineItemArguments = new HashSet<>();
      // Reuses first, so line items are also limited to 10, and reuses noArguments, which both
      // branches set again before it is read.
      if (first != null) {
         if (!lineItemArguments.add("first")) {
            throw new RuntimeException("Already specified argument first");
         }

         GeneratedOutlineSupport.append(lineItemsArguments, '(', "first", ':');
         order._queryBuilder.append(first);
         noArguments = false;
      } else {
         noArguments = true;
      }

      if (!noArguments) {
         lineItemsArguments.append(')');
      }

      order._queryBuilder.append('{');
      StringBuilder lineItemEdges = order._queryBuilder;
      lineItemEdges.append("edges");
      lineItemEdges.append('{');
      lineItemEdges.append("node");
      lineItemEdges.append('{');
      PublicQuery lineItem = new OrderLineItemQuery(lineItemEdges);
      lineItem.startField("title");
      lineItem.startField("quantity");
      lineItem.startField("originalTotalPrice");
      // originalTotalPrice gets a subselection holding just amount.
      lineItem._queryBuilder.append('{');
      lineItem._queryBuilder.append("amount");
      lineItem._queryBuilder.append('}');
      lineItem.startField("variant");
      lineItem._queryBuilder.append('{');
      ProductVariantQuery variant = new ProductVariantQuery(lineItem._queryBuilder);
      variant.startField("title");
      variant.startField("price");
      variant.image(ImageOriginalSrcSelection.INSTANCE);
      variant.startField("product");
      variant._queryBuilder.append('{');
      PublicQuery<ProductQuery> product = new ProductQuery(variant._queryBuilder);
      product.startField("title");
      product.startField("vendor");
      // Closes the product selection, then the variant selection; the next line closes the line
      // item node and edges.
      variant._queryBuilder.append('}');
      lineItem._queryBuilder.append('}');
      lineItemEdges.append('}').append('}');
      // Closes the lineItems selection, then adds fulfillmentStatus and financialStatus back at
      // order level.
      GeneratedOutlineSupport.appendAndStartFields(order._queryBuilder, '}', order, "fulfillmentStatus", "financialStatus");
      // Closes the order node and edges, and the next line closes the orders selection.
      orderEdges.append('}').append('}');
      customer._queryBuilder.append('}');
      // Passes a first argument of 10 for addresses, with AddressEdgesSelection choosing the
      // address fields.
      customer.addresses(OrdersFirstTen.INSTANCE, AddressEdgesSelection.INSTANCE);
   }
}
