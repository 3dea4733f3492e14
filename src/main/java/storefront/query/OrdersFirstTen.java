/*
 * Supplies the first argument, fixed at 10, to a customer's addresses field; the number is
 * appended right after the argument is started.
 */
package storefront.query;

import com.shopify.buy3.Storefront.CustomerQuery;

public final class OrdersFirstTen implements CustomerQuery.AddressesArgumentsDefinition {
   public static final OrdersFirstTen INSTANCE = new OrdersFirstTen();

   @Override
   public final void define(CustomerQuery.AddressesArguments args) {
      Integer first = 10;
      if(first != null) {
         args.startArgument("first");
         args.query._queryBuilder.append(first);
      }

   }
}
