/*
 * Writes the edges and node selection of a product connection, asking per product for its text
 * fields, up to 50 images, a variant list set by VariantsFirst50Selection, sale status, vendor and
 * the max and min variant price amounts. It implements no interface: CollectionsQuery calls
 * appendProductEdges inside a products selection it opened, and this method opens and closes only
 * the edges and node braces.
 */
package storefront.query;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.shopify.buy3.Storefront.ProductConnectionQuery;
import com.shopify.buy3.Storefront.ProductQuery;

public final class ProductEdges {
   public static final ProductEdges INSTANCE = new ProductEdges();

   public final void appendProductEdges(ProductConnectionQuery products) {
      products.startField("edges");
      products._queryBuilder.append('{');
      StringBuilder node = products._queryBuilder;
      node.append("node");
      node.append('{');
      ProductQuery product = new ProductQuery(node);
      product.startField("title");
      product.startField("createdAt");
      product.startField("productType");
      product.description();
      product.startField("descriptionHtml");
      product.images(FirstFiftyArgument.INSTANCE, ImageEdgesSelection.INSTANCE);
      product.variants(VariantsFirst50Selection.INSTANCE, VariantPriceEdgesSelection.INSTANCE);
      product.startField("availableForSale");
      product.startField("vendor");
      product.startField("priceRange");
      product._queryBuilder.append('{');
      StringBuilder priceRange = product._queryBuilder;
      // The price range reads as maxVariantPrice{amount},minVariantPrice{amount}.
      GeneratedOutlineSupport.append(priceRange, "maxVariantPrice", '{', "amount", '}');
      priceRange.append(',').append("minVariantPrice").append('{').append("amount").append('}');
      product._queryBuilder.append('}');
      node.append('}');
      products._queryBuilder.append('}');
   }
}
