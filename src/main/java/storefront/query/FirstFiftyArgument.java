package storefront.query;

import app.shop.response.k7;

import ph.telvanix.shopkit.storefront.StorefrontManager;

/**
 * Sets the first argument of a connection to 50, so at most fifty items come back.
 */
public final class FirstFiftyArgument implements k7.b_2 {
   public static final FirstFiftyArgument INSTANCE = new FirstFiftyArgument();
   
   @Override
   public final void a(k7.a args) {
      int unset = StorefrontManager.UNSET_VALUE;
      args.b(50);
   }
}
