package storefront.query;

import app.shop.response.k7;
import app.shop.response.l7;

import ph.telvanix.shopkit.storefront.StorefrontManager;

public final class ProductDetailsSelection implements l7 {

    public static final ProductDetailsSelection INSTANCE = new ProductDetailsSelection();

    @Override
    public final void a(k7 _queryBuilder) {
        int flags = StorefrontManager.UNSET_VALUE;
        _queryBuilder.b("title");
        _queryBuilder.b("createdAt");
        _queryBuilder.b("productType");
        _queryBuilder.c();
        _queryBuilder.b("descriptionHtml");
        // Images go through FirstFiftyArgument and variants through VariantsFirst50Selection,
        // which passes 50; the variant block adds price and image fields.
        _queryBuilder.d(FirstFiftyArgument.INSTANCE,
                ImageEdgesSelection.INSTANCE);
        _queryBuilder.e(VariantsFirst50Selection.INSTANCE,
                VariantPriceEdgesSelection.INSTANCE);
        _queryBuilder.b("availableForSale");
        _queryBuilder.b("vendor");
        // The priceRange block is written by hand, with an explicit comma between
        // maxVariantPrice{amount} and minVariantPrice{amount}.
        _queryBuilder.b("priceRange");
        _queryBuilder.a.append('{');
        {
            _queryBuilder.a.append("maxVariantPrice");
            _queryBuilder.a.append('{');
            {
                _queryBuilder.a.append("amount");
            }
            _queryBuilder.a.append('}');
            _queryBuilder.a.append(',');
            _queryBuilder.a.append("minVariantPrice");
            _queryBuilder.a.append('{');
            {
                _queryBuilder.a.append("amount");
            }
            _queryBuilder.a.append('}');
        }
        _queryBuilder.a.append('}');
    }
}
