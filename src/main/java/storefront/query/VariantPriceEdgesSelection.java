package storefront.query;

import app.shop.response.o7;
import app.shop.response.p7;
import app.shop.response.v7;

import ph.telvanix.shopkit.storefront.StorefrontManager;

public final class VariantPriceEdgesSelection implements p7 {

    public static final VariantPriceEdgesSelection INSTANCE = new VariantPriceEdgesSelection();

    @Override
    public final void a(o7 _queryBuilder) {
        int flags = StorefrontManager.UNSET_VALUE;
        _queryBuilder.b("edges");
        _queryBuilder.a.append('{');
        {
            _queryBuilder.a.append("node");
            _queryBuilder.a.append('{');
            {
                // Unlike VariantAvailabilityEdgesSelection, this omits available and adds image
                // fields.
                v7 _f = new v7(_queryBuilder.a);
                _f.b("price");
                _f.b("title");
                _f.b("availableForSale");
                _f.b("quantityAvailable");
                // Image fields come from ImageSrcSelection, giving originalSrc and src.
                _f.c(ImageSrcSelection.INSTANCE);
            }
            _queryBuilder.a.append('}');
        }
        _queryBuilder.a.append('}');
    }
}
