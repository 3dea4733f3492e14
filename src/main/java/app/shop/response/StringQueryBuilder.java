/*
 * Subclasses PublicQuery, handing the caller's StringBuilder straight to the PublicQuery
 * constructor.
 */
package app.shop.response;

public class StringQueryBuilder extends com.shopify.buy3.PublicQuery<StringQueryBuilder> {
    public StringQueryBuilder(StringBuilder sb) {
        super(sb);
    }
}
