package storefront.query;

import com.shopify.buy3.Storefront.ProductQuery;

import ph.telvanix.shopkit.storefront.StorefrontManager;

/**
 * Sets the first argument of a connection to 50, so at most fifty items come back.
 */
public final class FirstFiftyArgument implements ProductQuery.ImagesArgumentsDefinition {
   public static final FirstFiftyArgument INSTANCE = new FirstFiftyArgument();
   
   @Override
   public final void define(ProductQuery.ImagesArguments args) {
      int unset = StorefrontManager.UNSET_VALUE;
      args.first(50);
   }
}
