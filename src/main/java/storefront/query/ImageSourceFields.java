/*
 * Selects originalSrc and src on an image and nothing else; VariantPricing uses it for each
 * variant's image.
 */
package storefront.query;

import com.shopify.buy3.Storefront.ImageQuery;
import com.shopify.buy3.Storefront.ImageQueryDefinition;

public final class ImageSourceFields implements ImageQueryDefinition {
   public static final ImageSourceFields INSTANCE = new ImageSourceFields();

   @Override
   public final void define(ImageQuery fields) {
      fields.startField("originalSrc");
      fields.startField("src");
   }
}
