/*
 * Fills a product variant connection with edges whose nodes ask for price, availableForSale,
 * quantityAvailable, title and the image fields from ImageSourceFields. The edges and node braces
 * it opens are closed before define returns, so the text it adds is balanced.
 */
package storefront.query;

import com.shopify.buy3.Storefront.ProductVariantConnectionQuery;
import com.shopify.buy3.Storefront.ProductVariantConnectionQueryDefinition;
import com.shopify.buy3.Storefront.ProductVariantQuery;

public final class VariantPricing implements ProductVariantConnectionQueryDefinition {
   public static final VariantPricing INSTANCE = new VariantPricing();

   @Override
   public final void define(ProductVariantConnectionQuery variants) {
      variants.startField("edges");
      variants._queryBuilder.append('{');
      StringBuilder node = variants._queryBuilder;
      node.append("node");
      node.append('{');
      ProductVariantQuery variant = new ProductVariantQuery(node);
      variant.startField("price");
      variant.startField("availableForSale");
      variant.startField("quantityAvailable");
      variant.startField("title");
      variant.image(ImageSourceFields.INSTANCE);
      node.append('}');
      variants._queryBuilder.append('}');
   }
}
