package storefront.query;

import app.shop.response.v0;
import app.shop.response.v1;
import app.shop.response.w0;

import ph.telvanix.shopkit.storefront.StorefrontManager;

public final class CheckoutFieldErrorsSelection implements w0 {

    public static final CheckoutFieldErrorsSelection INSTANCE = new CheckoutFieldErrorsSelection();

    @Override
    public final void a(v0 _queryBuilder) {
        int flags = StorefrontManager.UNSET_VALUE;
        // Selects checkout{webUrl} then userErrors{field,message}, the same output as
        // CheckoutUserErrorsSelection.
        _queryBuilder.b("checkout");
        _queryBuilder.a.append('{');
        {
            v1 _f = new v1(_queryBuilder.a);
            _f.b("webUrl");
        }
        _queryBuilder.a.append('}');
        _queryBuilder.b("userErrors");
        _queryBuilder.a.append('{');
        {
            _queryBuilder.a.append("field");
            _queryBuilder.a.append(',');
            _queryBuilder.a.append("message");
        }
        _queryBuilder.a.append('}');
    }
}
