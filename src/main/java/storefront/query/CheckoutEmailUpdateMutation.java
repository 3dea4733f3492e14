package storefront.query;

import app.shop.response.v1;
import app.shop.response.v5;
import app.shop.response.w5;

import ph.telvanix.shopkit.storefront.StorefrontManager;

public final class CheckoutEmailUpdateMutation implements w5 {

    public final com.shopify.graphql.support.ID checkoutId;

    public final String email;

    @Override
    public final void define(v5 _queryBuilder) {
        int flags = StorefrontManager.UNSET_VALUE;
        _queryBuilder.b("checkoutEmailUpdate");
        _queryBuilder.a.append('(');

        // Arguments go out as checkoutId, then email; neither is checked for null.
        _queryBuilder.a.append("checkoutId:");
        d.d.b.a.f_2.a(_queryBuilder.a, CheckoutEmailUpdateMutation.this.checkoutId.toString());
        _queryBuilder.a.append(',');
        _queryBuilder.a.append("email:");
        // A null email throws NullPointerException here, after "email:" is already in the buffer.
        d.d.b.a.f_2.a(_queryBuilder.a, CheckoutEmailUpdateMutation.this.email.toString());

        _queryBuilder.a.append(')');
        _queryBuilder.a.append('{');
        {
            _queryBuilder.a.append("checkout");
            _queryBuilder.a.append('{');
            {
                v1 _f = new v1(_queryBuilder.a);
                _f.b("webUrl");
            }
            _queryBuilder.a.append('}');
            // Hand-written comma separates the checkout block from userErrors.
            _queryBuilder.a.append(',');
            _queryBuilder.a.append("userErrors");
            _queryBuilder.a.append('{');
            {
                _queryBuilder.a.append("field");
                _queryBuilder.a.append(',');
                _queryBuilder.a.append("message");
            }
            _queryBuilder.a.append('}');
        }
        _queryBuilder.a.append('}');
    }

    public CheckoutEmailUpdateMutation(com.shopify.graphql.support.ID checkoutId, String email) {
        this.checkoutId = checkoutId;

        this.email = email;

    }
}
