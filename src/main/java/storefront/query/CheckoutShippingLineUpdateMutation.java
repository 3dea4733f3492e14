package storefront.query;

import com.shopify.buy3.Storefront;
import app.shop.response.v5;
import app.shop.response.w5;

import ph.telvanix.shopkit.storefront.StorefrontManager;

public final class CheckoutShippingLineUpdateMutation implements w5 {

    public final com.shopify.graphql.support.ID checkoutId;

    public final Storefront.ShippingRate arguments;

    @Override
    public final void define(v5 _queryBuilder) {
        int flags = StorefrontManager.UNSET_VALUE;
        // arguments.a("handle") must yield a String: anything else throws ClassCastException here,
        // and null throws NullPointerException at the toString() below.
        String _shippingRateHandle = (String) arguments.a("handle");
        _queryBuilder.b("checkoutShippingLineUpdate");
        _queryBuilder.a.append('(');

        _queryBuilder.a.append("checkoutId:");
        d.d.b.a.f_2.a(_queryBuilder.a, CheckoutShippingLineUpdateMutation.this.checkoutId.toString());
        _queryBuilder.a.append(',');
        _queryBuilder.a.append("shippingRateHandle:");
        d.d.b.a.f_2.a(_queryBuilder.a, _shippingRateHandle.toString());

        _queryBuilder.a.append(')');
        // Only userErrors{field,message} is requested back, not the updated checkout.
        _queryBuilder.a.append('{');
        {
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

    public CheckoutShippingLineUpdateMutation(com.shopify.graphql.support.ID checkoutId, Storefront.ShippingRate arguments) {
        this.checkoutId = checkoutId;

        this.arguments = arguments;

    }
}
