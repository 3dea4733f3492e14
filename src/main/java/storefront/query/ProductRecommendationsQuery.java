package storefront.query;

import app.shop.response.k7;
import app.shop.response.x7;
import app.shop.response.y7;

import ph.telvanix.shopkit.storefront.StorefrontManager;

public final class ProductRecommendationsQuery implements y7 {

    public final com.shopify.graphql.support.ID productId;

    @Override
    public final void a(x7 _queryBuilder) {
        int flags = StorefrontManager.UNSET_VALUE;
        _queryBuilder.b("productRecommendations");
        _queryBuilder.a.append('(');

        _queryBuilder.a.append("productId:");
        // productId is the only argument; the recommendations themselves carry no page size.
        d.d.b.a.f_2.a(_queryBuilder.a, ProductRecommendationsQuery.this.productId.toString());

        _queryBuilder.a.append(')');
        _queryBuilder.a.append('{');
        {
            k7 _f = new k7(_queryBuilder.a);
            _f.b("vendor");
            _f.b("title");
            // ImagesFirst10Selection and VariantsFirst10Selection each pass 10, keeping the
            // recommended entries smaller than the 50 used by ProductDetailsSelection.
            _f.d(ImagesFirst10Selection.INSTANCE,
                    ImageEdges.INSTANCE);
            _f.e(VariantsFirst10Selection.INSTANCE,
                    VariantPricing.INSTANCE);
            _f.b("availableForSale");
            _f.b("priceRange");
            // priceRange is followed by a hand-written block asking for amount of maxVariantPrice
            // and minVariantPrice.
            _f.a.append('{');
            {
                _f.a.append("maxVariantPrice");
                _f.a.append('{');
                {
                    _f.a.append("amount");
                }
                _f.a.append('}');
                _f.a.append(',');
                _f.a.append("minVariantPrice");
                _f.a.append('{');
                {
                    _f.a.append("amount");
                }
                _f.a.append('}');
            }
            _f.a.append('}');
            _f.c();
            _f.b("productType");
        }
        _queryBuilder.a.append('}');
    }

    public ProductRecommendationsQuery(com.shopify.graphql.support.ID productId) {
        this.productId = productId;

    }
}
