/*
 * A query builder whose text goes into the StringBuilder its caller supplies.
 */
package app.shop.response;

import com.shopify.graphql.support.Query;

public class ExtendedQuery extends Query<ExtendedQuery> {
    public ExtendedQuery(StringBuilder _queryBuilder) {
    super(_queryBuilder);
  }
}
