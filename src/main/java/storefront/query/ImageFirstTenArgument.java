package storefront.query;

import app.shop.response.k7;

import ph.telvanix.shopkit.storefront.StorefrontManager;

/**
 * Caps the image connection at ten entries through the first argument.
 */
public final class ImageFirstTenArgument implements k7.b_2 {
   public static final ImageFirstTenArgument INSTANCE = new ImageFirstTenArgument();

   @Override
   public final void a(k7.a args) {
      int unset = StorefrontManager.UNSET_VALUE;
      args.b(10);
   }
}
