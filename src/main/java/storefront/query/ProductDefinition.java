package storefront.query;

import app.shop.response.p3;
import app.shop.response.q3;

import ph.telvanix.shopkit.storefront.StorefrontManager;

public final class ProductDefinition implements q3 {

    public static final ProductDefinition INSTANCE = new ProductDefinition();

    @Override
    public final void define(p3 _queryBuilder) {
        int flags = StorefrontManager.UNSET_VALUE;
        // Pairs ProductsFirstTen with AddressEdgesSelection, which writes address fields under
        // edges.
        _queryBuilder.c(ProductsFirstTen.INSTANCE,
                AddressEdgesSelection.INSTANCE);
    }
}
