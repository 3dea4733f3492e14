/*
 * Builds the checkoutDiscountCodeApplyV2 mutation from a discount code and a checkout ID that are
 * fixed at construction. It then reads back the checkout's webUrl and the code and message of any
 * checkoutUserErrors. The constructor only stores the two values, and define, called with a
 * MutationQuery, writes the whole call into that query's StringBuilder.
 */
package storefront.query;

import com.shopify.graphql.support.Query;
import com.shopify.buy3.Storefront.CheckoutQuery;
import com.shopify.buy3.Storefront.MutationQuery;
import com.shopify.buy3.Storefront.MutationQueryDefinition;

public final class CheckoutDiscountCodeApplyMutation implements MutationQueryDefinition {

    public final String discountCode;

    public final com.shopify.graphql.support.ID checkoutId;

    @Override
    public final void define(MutationQuery _queryBuilder) {
        _queryBuilder.startField("checkoutDiscountCodeApplyV2");
        _queryBuilder._queryBuilder.append('(');

        _queryBuilder._queryBuilder.append("discountCode:");
        // Both arguments are written as quoted string literals. A null code or ID throws
        // NullPointerException at toString before the call is closed. For the code SAVE10, the
        // text so far reads discountCode:"SAVE10".
        Query.appendQuotedString(_queryBuilder._queryBuilder, CheckoutDiscountCodeApplyMutation.this.discountCode.toString());
        _queryBuilder._queryBuilder.append(',');
        _queryBuilder._queryBuilder.append("checkoutId:");
        Query.appendQuotedString(_queryBuilder._queryBuilder, CheckoutDiscountCodeApplyMutation.this.checkoutId.toString());

        _queryBuilder._queryBuilder.append(')');
        _queryBuilder._queryBuilder.append('{');
        {
            _queryBuilder._queryBuilder.append("checkout");
            _queryBuilder._queryBuilder.append('{');
            {
                CheckoutQuery _f = new CheckoutQuery(_queryBuilder._queryBuilder);
                _f.startField("webUrl");
            }
            _queryBuilder._queryBuilder.append('}');
            // The comma separates the two sibling selections, checkout and checkoutUserErrors.
            _queryBuilder._queryBuilder.append(',');
            _queryBuilder._queryBuilder.append("checkoutUserErrors");
            _queryBuilder._queryBuilder.append('{');
            {
                _queryBuilder._queryBuilder.append("code");
                _queryBuilder._queryBuilder.append(',');
                _queryBuilder._queryBuilder.append("message");
            }
            _queryBuilder._queryBuilder.append('}');
        }
        _queryBuilder._queryBuilder.append('}');
    }

    public CheckoutDiscountCodeApplyMutation(String discountCode, com.shopify.graphql.support.ID checkoutId) {
        this.discountCode = discountCode;

        this.checkoutId = checkoutId;

    }
}
