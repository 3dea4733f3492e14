package storefront.query;

import app.shop.response.k7;

import ph.telvanix.shopkit.storefront.StorefrontManager;

public final class ImagesFirst10Selection implements k7.b_2 {

    public static final ImagesFirst10Selection INSTANCE = new ImagesFirst10Selection();

    @Override
    public final void a(k7.a _argumentsBuilder) {
        int flags = StorefrontManager.UNSET_VALUE;
        // Passes 10 for images; ProductRecommendationsQuery pairs it with ImageEdges.
        _argumentsBuilder.b(+10);
    }
}
