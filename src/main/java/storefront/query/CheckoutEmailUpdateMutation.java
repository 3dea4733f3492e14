/*
 * Builds the checkoutEmailUpdate mutation for a checkout ID and an email address that are fixed at
 * construction. It asks for the checkout's webUrl and the field and message of any userErrors. The
 * constructor only stores both values, and define writes the whole call into the given
 * MutationQuery's StringBuilder.
 */
package storefront.query;

import com.shopify.graphql.support.Query;
import com.shopify.buy3.Storefront.CheckoutQuery;
import com.shopify.buy3.Storefront.MutationQuery;
import com.shopify.buy3.Storefront.MutationQueryDefinition;

public final class CheckoutEmailUpdateMutation implements MutationQueryDefinition {

    public final com.shopify.graphql.support.ID checkoutId;

    public final String email;

    @Override
    public final void define(MutationQuery _queryBuilder) {
        _queryBuilder.startField("checkoutEmailUpdate");
        _queryBuilder._queryBuilder.append('(');

        _queryBuilder._queryBuilder.append("checkoutId:");
        // Arguments come out in the order checkoutId, then email, for example
        // (checkoutId:"c1",email:"x"). A null value throws NullPointerException at its toString.
        Query.appendQuotedString(_queryBuilder._queryBuilder, CheckoutEmailUpdateMutation.this.checkoutId.toString());
        _queryBuilder._queryBuilder.append(',');
        _queryBuilder._queryBuilder.append("email:");
        Query.appendQuotedString(_queryBuilder._queryBuilder, CheckoutEmailUpdateMutation.this.email.toString());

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
            // Separates checkout{webUrl} from userErrors, both of which sit under the mutation's
            // braces.
            _queryBuilder._queryBuilder.append(',');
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

    public CheckoutEmailUpdateMutation(com.shopify.graphql.support.ID checkoutId, String email) {
        this.checkoutId = checkoutId;

        this.email = email;

    }
}
