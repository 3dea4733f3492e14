/*
 * Looks up one node by checkout ID and uses an inline fragment on Checkout to ask for its
 * available shipping rates: whether they are ready, and each rate's handle, price and title. The
 * ID is fixed at construction. define writes node(id:"...") and the fragment into the
 * QueryRootQuery's StringBuilder, using NodeQuery and CheckoutQuery builders that share that
 * buffer.
 */
package storefront.query;

import com.shopify.graphql.support.Query;
import com.shopify.buy3.Storefront.CheckoutQuery;
import com.shopify.buy3.Storefront.QueryRootQuery;
import com.shopify.buy3.Storefront.NodeQuery;
import com.shopify.buy3.Storefront.QueryRootQueryDefinition;

public final class CheckoutNodeQuery implements QueryRootQueryDefinition {

    public final com.shopify.graphql.support.ID checkoutId;

    @Override
    public final void define(QueryRootQuery _queryBuilder) {
        _queryBuilder.startField("node");
        _queryBuilder._queryBuilder.append('(');

        _queryBuilder._queryBuilder.append("id:");
        // A null checkoutId throws NullPointerException here, after node( has already been
        // written.
        Query.appendQuotedString(_queryBuilder._queryBuilder, CheckoutNodeQuery.this.checkoutId.toString());

        _queryBuilder._queryBuilder.append(')');
        _queryBuilder._queryBuilder.append('{');
        {
            NodeQuery _f = new NodeQuery(_queryBuilder._queryBuilder);
            // If _f.firstSelection is set it is cleared; otherwise a comma is written first, separating this
            // fragment from earlier selections.
            if (_f.firstSelection) {
                _f.firstSelection = false;
            } else {
                _queryBuilder._queryBuilder.append(',');
            }
            // The inline fragment limits the fields below to nodes of type Checkout.
            _f._queryBuilder.append("... on ");
            _f._queryBuilder.append("Checkout");
            _f._queryBuilder.append('{');

            // CheckoutQuery writes into the same buffer, so availableShippingRates lands inside
            // the fragment's braces.
            CheckoutQuery _f0 = new CheckoutQuery(_f._queryBuilder);
            _f0.startField("availableShippingRates");
            _f0._queryBuilder.append('{');
            {
                _f0._queryBuilder.append("ready");
                _f0._queryBuilder.append(',');
                _f0._queryBuilder.append("shippingRates");
                _f0._queryBuilder.append('{');
                {
                    _f0._queryBuilder.append("handle");
                    _f0._queryBuilder.append(',');
                    _f0._queryBuilder.append("price");
                    _f0._queryBuilder.append(',');
                    _f0._queryBuilder.append("title");
                }
                _f0._queryBuilder.append('}');
            }
            _f0._queryBuilder.append('}');

            // Closes the fragment, and the next brace closes node.
            _f._queryBuilder.append('}');
        }
        _queryBuilder._queryBuilder.append('}');
    }

    public CheckoutNodeQuery(com.shopify.graphql.support.ID checkoutId) {
        this.checkoutId = checkoutId;

    }
}
