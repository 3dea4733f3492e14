/*
 * Supplies the variants argument first set to 10, which limits a product's variant list to its
 * first ten entries.
 */
package storefront.query;

import com.shopify.buy3.Storefront.ProductQuery;

public final class VariantsFirst10Selection implements ProductQuery.VariantsArgumentsDefinition {
    public static final VariantsFirst10Selection INSTANCE = new VariantsFirst10Selection();

    @Override
    public final void define(ProductQuery.VariantsArguments _argumentsBuilder) {
        _argumentsBuilder.first(10);
    }
}
