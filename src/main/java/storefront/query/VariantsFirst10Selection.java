package storefront.query;

import com.shopify.buy3.Storefront.ProductQuery;

import ph.telvanix.shopkit.storefront.StorefrontManager;

public final class VariantsFirst10Selection implements ProductQuery.VariantsArgumentsDefinition {
    public static final VariantsFirst10Selection INSTANCE = new VariantsFirst10Selection();

    @Override
    public final void define(ProductQuery.VariantsArguments _argumentsBuilder) {
        int flags = StorefrontManager.UNSET_VALUE;
        // Passes 10; ProductRecommendationsQuery pairs it with its variant selection.
        _argumentsBuilder.first(10);
    }
}
