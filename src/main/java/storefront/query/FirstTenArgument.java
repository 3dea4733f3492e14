package storefront.query;

import app.shop.response.k7;

import ph.telvanix.shopkit.storefront.StorefrontManager;

/**
 * Sets the first argument of a connection to 10, so at most ten items come back.
 */
public final class FirstTenArgument implements k7.d_2 {
   public static final FirstTenArgument INSTANCE = new FirstTenArgument();
   

   @Override
   public final void a(k7.c_2 args) {
      int unset = StorefrontManager.UNSET_VALUE;
      args.b(10);
   }
}
