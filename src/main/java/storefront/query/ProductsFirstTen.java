/*
 * Gives a customer's addresses field a first argument of 10, written the same way as in
 * OrdersFirstTen.
 */
package storefront.query;

import com.shopify.buy3.Storefront.CustomerQuery;

public final class ProductsFirstTen implements CustomerQuery.AddressesArgumentsDefinition {
   public static final ProductsFirstTen INSTANCE = new ProductsFirstTen();

   @Override
   public final void define(CustomerQuery.AddressesArguments args) {
      Integer first = 10;
      if(first != null) {
         args.startArgument("first");
         args.query._queryBuilder.append(first);
      }

   }
}
