/*
 * Adds a customer's addresses to a CustomerQuery, passing ProductsFirstTen.INSTANCE and
 * AddressEdgesSelection.INSTANCE; the latter chooses the edges and node address fields.
 */
package storefront.query;

import com.shopify.buy3.Storefront.CustomerQuery;
import com.shopify.buy3.Storefront.CustomerQueryDefinition;

public final class ProductDefinition implements CustomerQueryDefinition {

    public static final ProductDefinition INSTANCE = new ProductDefinition();

    @Override
    public final void define(CustomerQuery _queryBuilder) {
        _queryBuilder.addresses(ProductsFirstTen.INSTANCE,
                AddressEdgesSelection.INSTANCE);
    }
}
