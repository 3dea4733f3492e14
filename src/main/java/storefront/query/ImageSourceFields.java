package storefront.query;

import app.shop.response.v4;
import app.shop.response.w4;

import ph.telvanix.shopkit.storefront.StorefrontManager;

/**
 * Requests only the originalSrc and src fields of an image, with no sub-selections.
 */
public final class ImageSourceFields implements w4 {
   public static final ImageSourceFields INSTANCE = new ImageSourceFields();

   @Override
   public final void a(v4 fields) {
      int unset = StorefrontManager.UNSET_VALUE;
      fields.b("originalSrc");
      fields.b("src");
   }
}
