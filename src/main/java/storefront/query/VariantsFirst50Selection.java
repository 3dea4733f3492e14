package storefront.query;

import app.shop.response.k7;

import ph.telvanix.shopkit.storefront.StorefrontManager;

public final class VariantsFirst50Selection implements k7.d_2 {

    public static final VariantsFirst50Selection INSTANCE = new VariantsFirst50Selection();

    @Override
    public final void a(k7.c_2 _argumentsBuilder) {
        int flags = StorefrontManager.UNSET_VALUE;
        // Passes 50, matching the class name; VariantsFirst10Selection passes 10 instead.
        _argumentsBuilder.b(+50);
    }
}
