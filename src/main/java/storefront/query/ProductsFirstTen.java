package storefront.query;

import app.shop.response.p3;

import ph.telvanix.shopkit.storefront.StorefrontManager;

/**
 * Adds first:10 so that at most ten products are requested through this argument list.
 */
public final class ProductsFirstTen implements p3.b_2 {
   public static final ProductsFirstTen INSTANCE = new ProductsFirstTen();

   @Override
   public final void a(p3.a args) {
      int unset = StorefrontManager.UNSET_VALUE;
      Integer first = 10;
      if(first != null) {
         args.a("first");
         args.this$0.a.append(first);
      }

   }
}
