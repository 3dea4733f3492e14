/*
 * Writes the text of a root GraphQL query into a shared StringBuilder. Each field method appends
 * its name, any arguments and an opening brace, lets a definer append the nested selection into
 * the same builder, then closes the brace and returns this for chaining. toString returns the
 * accumulated text.
 */
package app.shop.response;

import com.shopify.graphql.support.Arguments;
import com.shopify.graphql.support.Query;

public class QueryRoot extends Query<QueryRoot> {
  public QueryRoot(StringBuilder _queryBuilder) {
    super(_queryBuilder);
  }

  public QueryRoot customer(String customerAccessToken, CustomerQueryDefiner customerQuery) {
    startField("customer");

    // The access token goes in parentheses before the selection block, quoted by
    // appendQuotedString, so the field reads customer(customerAccessToken:"...") followed by
    // braces.
    _queryBuilder.append("(customerAccessToken:");
    Query.appendQuotedString(_queryBuilder, customerAccessToken.toString());

    _queryBuilder.append(')');

    _queryBuilder.append('{');

    customerQuery.define(new CustomerQuery(_queryBuilder));

    _queryBuilder.append('}');
    return this;
  }

  public QueryRoot shop(ShopQueryDefiner shopQuery) {
    startField("shop");

    _queryBuilder.append('{');

    shopQuery.define(new ShopQuery(_queryBuilder));

    _queryBuilder.append('}');
    return this;
  }

  @Override
  public String toString() {
    return _queryBuilder.toString();
  }

  public class CustomerArguments extends Arguments {
    public QueryRoot queryRoot;

    protected CustomerArguments() {
      super(null, false);
    }
  }

  public class ShopArguments extends Arguments {
    public QueryRoot queryRoot;

    protected ShopArguments() {
      super(null, false);
    }
  }
}
