/*
 * Selects a shop's products: the first 50, optionally filtered by a search string given at
 * construction, with each one written out by ProductNodesSelection. The arguments are appended
 * right after the products field, and the body then goes into the same StringBuilder through a
 * ProductConnectionQuery.
 */
package storefront.query;

import com.shopify.graphql.support.Query;
import com.shopify.buy3.Storefront.ProductConnectionQuery;
import com.shopify.buy3.Storefront.ShopQuery;
import com.shopify.buy3.Storefront.ShopQueryDefinition;

import java.util.HashSet;

public final class ProductsQuery implements ShopQueryDefinition {

    public final String query;

    @Override
    public final void define(ShopQuery _queryBuilder) {
        _queryBuilder.startField("products");
        StringBuilder _argumentsSb = _queryBuilder._queryBuilder;
        boolean first$ = true;
        HashSet<String> _nonNullDuplicates = new HashSet<>();
        {
            Integer __value = 50;
            // 50 is never null, so first:50 is always written and always opens the parenthesis.
            if (__value != null) {
                if (!_nonNullDuplicates.add("first")) {
                    throw new RuntimeException("Already specified argument first");
                }

                first$ = false;
                _argumentsSb.append('(');
                _argumentsSb.append("first");
                _argumentsSb.append(':');
                _argumentsSb.append(__value);
            }
        }

        {
            String _queryParam = query;
            // A null query leaves the argument out, and the call then reads products(first:50).
            // With the query shoes, it reads products(first:50,query:"shoes").
            if (_queryParam != null) {
                if (!_nonNullDuplicates.add("query")) {
                    throw new RuntimeException("Already specified argument query");
                }
                if (first$) {
                    first$ = false;
                    _argumentsSb.append('(');
                } else {
                    _argumentsSb.append(',');
                }
                _argumentsSb.append("query");
                _argumentsSb.append(':');

                {
                    Query.appendQuotedString(_queryBuilder._queryBuilder, _queryParam);
                }
            }
        }

        // Closes the parenthesis only when an argument opened it.
        if (!first$) {
            _argumentsSb.append(')');
        }

        _queryBuilder._queryBuilder.append('{');
        {
            // A new ProductConnectionQuery over the same buffer lets writeProductNodes append
            // edges and node inside these braces.
            ProductNodesSelection.INSTANCE.writeProductNodes(new ProductConnectionQuery(_queryBuilder._queryBuilder));
        }
        _queryBuilder._queryBuilder.append('}');
    }

    public ProductsQuery(String query) {
        this.query = query;
    }
}
