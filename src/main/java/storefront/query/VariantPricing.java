package storefront.query;

import app.shop.response.o7;
import app.shop.response.p7;
import app.shop.response.v7;

import ph.telvanix.shopkit.storefront.StorefrontManager;

/**
 * Selects price, availability, stock quantity, title and image sources for each variant node.
 */
public final class VariantPricing implements p7 {
   public static final VariantPricing INSTANCE = new VariantPricing();

   @Override
   public final void a(o7 variants) {
      int unset = StorefrontManager.UNSET_VALUE;
      variants.b("edges");
      // The edges and node braces are opened by hand and closed in reverse order at the end.
      variants.a.append('{');
      StringBuilder node = variants.a;
      node.append("node");
      node.append('{');
      v7 variant = new v7(node);
      variant.b("price");
      variant.b("availableForSale");
      variant.b("quantityAvailable");
      variant.b("title");
      variant.c(ImageSourceFields.INSTANCE);
      node.append('}');
      variants.a.append('}');
   }
}
