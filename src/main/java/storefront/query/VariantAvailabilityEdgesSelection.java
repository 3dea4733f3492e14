package storefront.query;

import app.shop.response.o7;
import app.shop.response.p7;
import app.shop.response.v7;

import ph.telvanix.shopkit.storefront.StorefrontManager;

public final class VariantAvailabilityEdgesSelection implements p7 {

    public static final VariantAvailabilityEdgesSelection INSTANCE = new VariantAvailabilityEdgesSelection();

    @Override
    public final void a(o7 _queryBuilder) {
        int flags = StorefrontManager.UNSET_VALUE;
        // ProductNodesSelection uses this as the variant block for product lists.
        _queryBuilder.b("edges");
        _queryBuilder.a.append('{');
        {
            _queryBuilder.a.append("node");
            _queryBuilder.a.append('{');
            {
                // Requests both available and availableForSale, plus quantityAvailable; no image
                // fields, unlike VariantPriceEdgesSelection.
                v7 _f = new v7(_queryBuilder.a);
                _f.b("price");
                _f.b("title");
                _f.b("available");
                _f.b("availableForSale");
                _f.b("quantityAvailable");
            }
            _queryBuilder.a.append('}');
        }
        _queryBuilder.a.append('}');
    }
}
