package storefront.query;

import app.shop.response.k7;

import ph.telvanix.shopkit.storefront.StorefrontManager;

public final class VariantsFirst10Selection implements k7.d_2 {
    public static final VariantsFirst10Selection INSTANCE = new VariantsFirst10Selection();

    @Override
    public final void a(k7.c_2 _argumentsBuilder) {
        int flags = StorefrontManager.UNSET_VALUE;
        // Passes 10; ProductRecommendationsQuery pairs it with its variant selection.
        _argumentsBuilder.b(+10);
    }
}
