package storefront.query;

import app.shop.response.k7;
import app.shop.response.l7;

import ph.telvanix.shopkit.storefront.StorefrontManager;

/**
 * Selects the product fields for a single-product view, with images and variants each limited to
 * ten.
 */
public final class ProductFields implements l7 {
   public static final ProductFields INSTANCE = new ProductFields();

   @Override
   public final void a(k7 product) {
      int unset = StorefrontManager.UNSET_VALUE;
      product.b("title");
      product.b("productType");
      product.c();
      product.b("descriptionHtml");
      product.d(ImageFirstTenArgument.INSTANCE, ImageEdgesOriginalSrcSelection.INSTANCE);
      product.e(FirstTenArgument.INSTANCE, VariantAvailabilityEdgesSelection.INSTANCE);
      product.b("availableForSale");
      product.b("vendor");
      product.b("priceRange");
      // The priceRange object is written by hand, so its opening and closing braces must stay
      // balanced with the two nested price objects.
      product.a.append('{');
      StringBuilder priceRange = product.a;
      d.a.a.a.a.t(priceRange, "maxVariantPrice", '{', "amount", '}');
      // The comma separates the two selections, giving
      // "maxVariantPrice{amount},minVariantPrice{amount}".
      priceRange.append(',').append("minVariantPrice").append('{').append("amount").append('}');
      product.a.append('}');
   }
}
