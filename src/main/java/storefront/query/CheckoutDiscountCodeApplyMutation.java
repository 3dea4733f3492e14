package storefront.query;

import app.shop.response.v1;
import app.shop.response.v5;
import app.shop.response.w5;

import ph.telvanix.shopkit.storefront.StorefrontManager;

public final class CheckoutDiscountCodeApplyMutation implements w5 {

    public final String discountCode;

    public final com.shopify.graphql.support.ID checkoutId;

    @Override
    public final void define(v5 _queryBuilder) {
        int flags = StorefrontManager.UNSET_VALUE;
        // Uses the V2 field name; arguments go out as discountCode, then checkoutId.
        _queryBuilder.b("checkoutDiscountCodeApplyV2");
        _queryBuilder.a.append('(');

        _queryBuilder.a.append("discountCode:");
        // A null discountCode throws NullPointerException here, after "discountCode:" is already
        // in the buffer.
        d.d.b.a.f_2.a(_queryBuilder.a, CheckoutDiscountCodeApplyMutation.this.discountCode.toString());
        _queryBuilder.a.append(',');
        _queryBuilder.a.append("checkoutId:");
        d.d.b.a.f_2.a(_queryBuilder.a, CheckoutDiscountCodeApplyMutation.this.checkoutId.toString());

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
            // Hand-written comma between the checkout block and checkoutUserErrors, since both are
            // appended directly at this level.
            _queryBuilder.a.append(',');
            _queryBuilder.a.append("checkoutUserErrors");
            _queryBuilder.a.append('{');
            {
                _queryBuilder.a.append("code");
                _queryBuilder.a.append(',');
                _queryBuilder.a.append("message");
            }
            _queryBuilder.a.append('}');
        }
        _queryBuilder.a.append('}');
    }

    public CheckoutDiscountCodeApplyMutation(String discountCode, com.shopify.graphql.support.ID checkoutId) {
        this.discountCode = discountCode;

        this.checkoutId = checkoutId;

    }
}
