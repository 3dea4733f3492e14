/*
 * Supplies the variants argument first set to 50, which limits a product's variant list to its
 * first fifty entries.
 */
package storefront.query;

import com.shopify.buy3.Storefront.ProductQuery;

public final class VariantsFirst50Selection implements ProductQuery.VariantsArgumentsDefinition {

    public static final VariantsFirst50Selection INSTANCE = new VariantsFirst50Selection();

    @Override
    public final void define(ProductQuery.VariantsArguments _argumentsBuilder) {
        _argumentsBuilder.first(50);
    }
}
