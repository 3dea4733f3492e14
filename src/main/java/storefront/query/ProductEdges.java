package storefront.query;

import app.shop.response.c7;
import app.shop.response.k7;

import ph.telvanix.shopkit.storefront.StorefrontManager;

/**
 * Appends the product edges used inside a collection. Images are capped at fifty entries, and
 * variants use a separate selector.
 */
public final class ProductEdges {
   public static final ProductEdges INSTANCE = new ProductEdges();

   public final void appendProductEdges(c7 products) {
      int unset = StorefrontManager.UNSET_VALUE;
      products.b("edges");
      // Every brace opened here must be closed before returning, because the caller goes on
      // writing into the same buffer.
      products.a.append('{');
      StringBuilder node = products.a;
      node.append("node");
      node.append('{');
      k7 product = new k7(node);
      product.b("title");
      product.b("createdAt");
      product.b("productType");
      product.c();
      product.b("descriptionHtml");
      product.d(FirstFiftyArgument.INSTANCE, ImageEdgesSelection.INSTANCE);
      product.e(VariantsFirst50Selection.INSTANCE, VariantPriceEdgesSelection.INSTANCE);
      product.b("availableForSale");
      product.b("vendor");
      product.b("priceRange");
      product.a.append('{');
      StringBuilder priceRange = product.a;
      d.a.a.a.a.t(priceRange, "maxVariantPrice", '{', "amount", '}');
      priceRange.append(',').append("minVariantPrice").append('{').append("amount").append('}');
      product.a.append('}');
      // Closes node here. The last append closes edges.
      node.append('}');
      products.a.append('}');
   }
}
