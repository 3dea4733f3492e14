/*
 * Selects one product's title, type, plain and HTML description, its first 10 images through
 * ImageEdgesOriginalSrcSelection, its first 10 variants through VariantAvailabilityEdgesSelection,
 * sale status, vendor and price range. Unlike ProductEdges it writes only the product's own fields
 * with no edges or node wrapping, and asks for 10 images instead of 50.
 */
package storefront.query;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.shopify.buy3.Storefront.ProductQuery;
import com.shopify.buy3.Storefront.ProductQueryDefinition;

public final class ProductFields implements ProductQueryDefinition {
   public static final ProductFields INSTANCE = new ProductFields();

   @Override
   public final void define(ProductQuery product) {
      product.startField("title");
      product.startField("productType");
      product.description();
      product.startField("descriptionHtml");
      product.images(ImageFirstTenArgument.INSTANCE, ImageEdgesOriginalSrcSelection.INSTANCE);
      product.variants(FirstTenArgument.INSTANCE, VariantAvailabilityEdgesSelection.INSTANCE);
      product.startField("availableForSale");
      product.startField("vendor");
      product.startField("priceRange");
      product._queryBuilder.append('{');
      StringBuilder priceRange = product._queryBuilder;
      GeneratedOutlineSupport.append(priceRange, "maxVariantPrice", '{', "amount", '}');
      priceRange.append(',').append("minVariantPrice").append('{').append("amount").append('}');
      product._queryBuilder.append('}');
   }
}
