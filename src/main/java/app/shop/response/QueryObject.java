/*
 * A Query subtype whose protected constructor hands Query a null builder.
 */
package app.shop.response;

import com.shopify.graphql.support.Query;

public class QueryObject extends Query<QueryObject> {
  protected QueryObject() {
    super(null);
  }
}
