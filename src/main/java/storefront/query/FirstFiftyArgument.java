/*
 * Limits a product's images to the first 50 by setting the first argument whenever it is applied.
 */
package storefront.query;

import com.shopify.buy3.Storefront.ProductQuery;

public final class FirstFiftyArgument implements ProductQuery.ImagesArgumentsDefinition {
   public static final FirstFiftyArgument INSTANCE = new FirstFiftyArgument();
   
   @Override
   public final void define(ProductQuery.ImagesArguments args) {
      args.first(50);
   }
}
