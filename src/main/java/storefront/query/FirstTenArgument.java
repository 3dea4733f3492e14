/*
 * Sets the first argument of a product's variants field to 10, capping how many variants are
 * requested.
 */
package storefront.query;

import com.shopify.buy3.Storefront.ProductQuery;

public final class FirstTenArgument implements ProductQuery.VariantsArgumentsDefinition {
   public static final FirstTenArgument INSTANCE = new FirstTenArgument();
   

   @Override
   public final void define(ProductQuery.VariantsArguments args) {
      args.first(10);
   }
}
