/*
 * A query builder that only passes its StringBuilder to the superclass.
 */
package app.shop.response;

public class ObjectQuery extends com.shopify.buy3.PublicQuery<ObjectQuery> {
    public ObjectQuery(StringBuilder builder) {
        super(builder);
    }
}
