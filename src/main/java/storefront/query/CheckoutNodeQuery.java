package storefront.query;

import app.shop.response.v1;
import app.shop.response.x7;
import app.shop.response.y5;
import app.shop.response.y7;

import ph.telvanix.shopkit.storefront.StorefrontManager;

public final class CheckoutNodeQuery implements y7 {

    public final com.shopify.graphql.support.ID checkoutId;

    @Override
    public final void a(x7 _queryBuilder) {
        int flags = StorefrontManager.UNSET_VALUE;
        _queryBuilder.b("node");
        _queryBuilder.a.append('(');

        _queryBuilder.a.append("id:");
        d.d.b.a.f_2.a(_queryBuilder.a, CheckoutNodeQuery.this.checkoutId.toString());

        _queryBuilder.a.append(')');
        _queryBuilder.a.append('{');
        {
            y5 _f = new y5(_queryBuilder.a);
            // If _f.b is set it is cleared; otherwise a comma is written first, separating this
            // fragment from earlier selections.
            if (_f.b) {
                _f.b = false;
            } else {
                _queryBuilder.a.append(',');
            }
            // node can return several types, so the Checkout fields sit in an inline fragment.
            _f.a.append("... on ");
            _f.a.append("Checkout");
            _f.a.append('{');

            v1 _f0 = new v1(_f.a);
            // The handle requested here is what CheckoutShippingLineUpdateMutation later sends as
            // shippingRateHandle.
            _f0.b("availableShippingRates");
            _f0.a.append('{');
            {
                _f0.a.append("ready");
                _f0.a.append(',');
                _f0.a.append("shippingRates");
                _f0.a.append('{');
                {
                    _f0.a.append("handle");
                    _f0.a.append(',');
                    _f0.a.append("price");
                    _f0.a.append(',');
                    _f0.a.append("title");
                }
                _f0.a.append('}');
            }
            _f0.a.append('}');

            _f.a.append('}');
        }
        _queryBuilder.a.append('}');
    }

    public CheckoutNodeQuery(com.shopify.graphql.support.ID checkoutId) {
        this.checkoutId = checkoutId;

    }
}
