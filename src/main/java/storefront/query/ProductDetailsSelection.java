/*
 * Selects the details of one product: title, creation time, type, description in plain and HTML
 * form, images, variants, sale availability, vendor, and the highest and lowest variant amounts in
 * the price range. Images and variants are delegated to argument and selection definitions, while
 * the price range is written as raw text into the shared StringBuilder.
 */
package storefront.query;

import com.shopify.buy3.Storefront.ProductQuery;
import com.shopify.buy3.Storefront.ProductQueryDefinition;

public final class ProductDetailsSelection implements ProductQueryDefinition {

    public static final ProductDetailsSelection INSTANCE = new ProductDetailsSelection();

    @Override
    public final void define(ProductQuery _queryBuilder) {
        _queryBuilder.startField("title");
        _queryBuilder.startField("createdAt");
        _queryBuilder.startField("productType");
        _queryBuilder.description();
        _queryBuilder.startField("descriptionHtml");
        _queryBuilder.images(FirstFiftyArgument.INSTANCE,
                ImageEdgesSelection.INSTANCE);
        // VariantsFirst50Selection requests the first 50 variants, and VariantPriceEdgesSelection
        // fills in the fields for each one.
        _queryBuilder.variants(VariantsFirst50Selection.INSTANCE,
                VariantPriceEdgesSelection.INSTANCE);
        _queryBuilder.startField("availableForSale");
        _queryBuilder.startField("vendor");
        _queryBuilder.startField("priceRange");
        _queryBuilder._queryBuilder.append('{');
        {
            _queryBuilder._queryBuilder.append("maxVariantPrice");
            _queryBuilder._queryBuilder.append('{');
            {
                _queryBuilder._queryBuilder.append("amount");
            }
            _queryBuilder._queryBuilder.append('}');
            // Separates maxVariantPrice from minVariantPrice within priceRange.
            _queryBuilder._queryBuilder.append(',');
            _queryBuilder._queryBuilder.append("minVariantPrice");
            _queryBuilder._queryBuilder.append('{');
            {
                _queryBuilder._queryBuilder.append("amount");
            }
            _queryBuilder._queryBuilder.append('}');
        }
        _queryBuilder._queryBuilder.append('}');
    }
}
