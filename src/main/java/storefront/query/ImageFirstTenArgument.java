/*
 * Limits a product's images field to the first 10 through its arguments definition.
 */
package storefront.query;

import com.shopify.buy3.Storefront.ProductQuery;

public final class ImageFirstTenArgument implements ProductQuery.ImagesArgumentsDefinition {
   public static final ImageFirstTenArgument INSTANCE = new ImageFirstTenArgument();

   @Override
   public final void define(ProductQuery.ImagesArguments args) {
      args.first(10);
   }
}
