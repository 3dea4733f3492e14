package storefront.query;

import com.shopify.buy3.Storefront.ProductQuery;

import ph.telvanix.shopkit.storefront.StorefrontManager;

public final class VariantsFirst50Selection implements ProductQuery.VariantsArgumentsDefinition {

    public static final VariantsFirst50Selection INSTANCE = new VariantsFirst50Selection();

    @Override
    public final void define(ProductQuery.VariantsArguments _argumentsBuilder) {
        int flags = StorefrontManager.UNSET_VALUE;
        // Passes 50, matching the class name; VariantsFirst10Selection passes 10 instead.
        _argumentsBuilder.first(50);
    }
}
