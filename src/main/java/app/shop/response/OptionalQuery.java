/*
 * A Query subtype built with no builder; its constructor passes null to Query.
 */
package app.shop.response;

import com.shopify.graphql.support.Query;

public class OptionalQuery extends Query<OptionalQuery> {
    protected OptionalQuery() {
        super(null);
    }
}
