/*
 * Supplies the images argument first set to 10, which limits a product's image list to its first
 * ten entries.
 */
package storefront.query;

import com.shopify.buy3.Storefront.ProductQuery;

public final class ImagesFirst10Selection implements ProductQuery.ImagesArgumentsDefinition {

    public static final ImagesFirst10Selection INSTANCE = new ImagesFirst10Selection();

    @Override
    public final void define(ProductQuery.ImagesArguments _argumentsBuilder) {
        _argumentsBuilder.first(10);
    }
}
