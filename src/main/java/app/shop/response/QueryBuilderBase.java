/*
 * Subclasses PublicQuery with a protected constructor that passes null where StringQueryBuilder
 * passes its StringBuilder.
 */
package app.shop.response;

public class QueryBuilderBase extends com.shopify.buy3.PublicQuery<QueryBuilderBase> {
    protected QueryBuilderBase() {
        super(null);
    }
}
