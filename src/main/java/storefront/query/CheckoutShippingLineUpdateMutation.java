/*
 * Builds the checkoutShippingLineUpdate mutation, which picks a shipping rate for a checkout and
 * asks back only for the field and message of any userErrors. The checkout ID and the ShippingRate
 * come in through the constructor. define takes the rate's handle out of the ShippingRate and
 * writes both values as quoted string arguments into the MutationQuery's StringBuilder.
 */
package storefront.query;

import com.shopify.graphql.support.Query;
import com.shopify.buy3.Storefront;
import com.shopify.buy3.Storefront.MutationQuery;
import com.shopify.buy3.Storefront.MutationQueryDefinition;

public final class CheckoutShippingLineUpdateMutation implements MutationQueryDefinition {

    public final com.shopify.graphql.support.ID checkoutId;

    public final Storefront.ShippingRate shippingRate;

    @Override
    public final void define(MutationQuery _queryBuilder) {
        // shippingRate.get("handle") must yield a String: anything else throws ClassCastException here,
        // and null throws NullPointerException at the toString() below.
        String _shippingRateHandle = (String) shippingRate.get("handle");
        // The handle is read before anything is appended, so a failed cast leaves the buffer
        // untouched by this call.
        _queryBuilder.startField("checkoutShippingLineUpdate");
        _queryBuilder._queryBuilder.append('(');

        _queryBuilder._queryBuilder.append("checkoutId:");
        Query.appendQuotedString(_queryBuilder._queryBuilder, CheckoutShippingLineUpdateMutation.this.checkoutId.toString());
        _queryBuilder._queryBuilder.append(',');
        // Only the rate's handle is sent; for the handle h1, this writes shippingRateHandle:"h1".
        _queryBuilder._queryBuilder.append("shippingRateHandle:");
        Query.appendQuotedString(_queryBuilder._queryBuilder, _shippingRateHandle.toString());

        _queryBuilder._queryBuilder.append(')');
        _queryBuilder._queryBuilder.append('{');
        {
            _queryBuilder._queryBuilder.append("userErrors");
            _queryBuilder._queryBuilder.append('{');
            {
                _queryBuilder._queryBuilder.append("field");
                _queryBuilder._queryBuilder.append(',');
                _queryBuilder._queryBuilder.append("message");
            }
            _queryBuilder._queryBuilder.append('}');
        }
        _queryBuilder._queryBuilder.append('}');
    }

    public CheckoutShippingLineUpdateMutation(com.shopify.graphql.support.ID checkoutId, Storefront.ShippingRate shippingRate) {
        this.checkoutId = checkoutId;

        this.shippingRate = shippingRate;

    }
}
