package storefront.query;

import app.shop.response.p3;

import ph.telvanix.shopkit.storefront.StorefrontManager;

/**
 * Adds first:10 as an argument through the argument writer, which handles the separators.
 */
public final class OrdersFirstTen implements p3.b_2 {
   public static final OrdersFirstTen INSTANCE = new OrdersFirstTen();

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
