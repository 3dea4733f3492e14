package storefront.query;

import com.shopify.buy3.Storefront.ProductQuery;

import ph.telvanix.shopkit.storefront.StorefrontManager;

public final class ImagesFirst10Selection implements ProductQuery.ImagesArgumentsDefinition {

    public static final ImagesFirst10Selection INSTANCE = new ImagesFirst10Selection();

    @Override
    public final void define(ProductQuery.ImagesArguments _argumentsBuilder) {
        int flags = StorefrontManager.UNSET_VALUE;
        // Passes 10 for images; ProductRecommendationsQuery pairs it with ImageEdges.
        _argumentsBuilder.first(10);
    }
}
