/*
 * Writes the edges and node part of a product-variant connection, asking for each variant's price,
 * title, sale availability, stock quantity and image.
 */
package storefront.query;

import com.shopify.buy3.Storefront.ProductVariantConnectionQuery;
import com.shopify.buy3.Storefront.ProductVariantConnectionQueryDefinition;
import com.shopify.buy3.Storefront.ProductVariantQuery;

public final class VariantPriceEdgesSelection implements ProductVariantConnectionQueryDefinition {

    public static final VariantPriceEdgesSelection INSTANCE = new VariantPriceEdgesSelection();

    @Override
    public final void define(ProductVariantConnectionQuery _queryBuilder) {
        _queryBuilder.startField("edges");
        _queryBuilder._queryBuilder.append('{');
        {
            _queryBuilder._queryBuilder.append("node");
            _queryBuilder._queryBuilder.append('{');
            {
                // ProductVariantQuery writes into the same buffer, so these fields land inside
                // node{...}.
                ProductVariantQuery _f = new ProductVariantQuery(_queryBuilder._queryBuilder);
                _f.startField("price");
                _f.startField("title");
                _f.startField("availableForSale");
                _f.startField("quantityAvailable");
                // ImageSrcSelection supplies the image's originalSrc and src.
                _f.image(ImageSrcSelection.INSTANCE);
            }
            _queryBuilder._queryBuilder.append('}');
        }
        _queryBuilder._queryBuilder.append('}');
    }
}
