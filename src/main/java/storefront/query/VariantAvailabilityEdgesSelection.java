/*
 * Writes the edges and node part of a product-variant connection into the shared StringBuilder,
 * asking for each variant's price, title, available, availableForSale and quantityAvailable
 * fields.
 */
package storefront.query;

import com.shopify.buy3.Storefront.ProductVariantConnectionQuery;
import com.shopify.buy3.Storefront.ProductVariantConnectionQueryDefinition;
import com.shopify.buy3.Storefront.ProductVariantQuery;

public final class VariantAvailabilityEdgesSelection implements ProductVariantConnectionQueryDefinition {

    public static final VariantAvailabilityEdgesSelection INSTANCE = new VariantAvailabilityEdgesSelection();

    @Override
    public final void define(ProductVariantConnectionQuery _queryBuilder) {
        _queryBuilder.startField("edges");
        _queryBuilder._queryBuilder.append('{');
        {
            _queryBuilder._queryBuilder.append("node");
            _queryBuilder._queryBuilder.append('{');
            {
                // ProductVariantQuery writes into the same buffer, so the five fields land inside
                // node{...}.
                ProductVariantQuery _f = new ProductVariantQuery(_queryBuilder._queryBuilder);
                _f.startField("price");
                _f.startField("title");
                _f.startField("available");
                _f.startField("availableForSale");
                _f.startField("quantityAvailable");
            }
            // Closes node, and the last append then closes edges.
            _queryBuilder._queryBuilder.append('}');
        }
        _queryBuilder._queryBuilder.append('}');
    }
}
