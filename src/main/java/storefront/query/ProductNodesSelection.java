/*
 * Writes the edges and node selection for a product connection. For each product it asks for the
 * title, type, descriptions, images, variants with availability, sale flag, vendor and price
 * range. It implements no definition interface: ProductsQuery calls writeProductNodes directly
 * with a ProductConnectionQuery built over its own buffer, and everything is appended to that one
 * StringBuilder.
 */
package storefront.query;

import com.shopify.buy3.Storefront.ProductConnectionQuery;
import com.shopify.buy3.Storefront.ProductQuery;

public final class ProductNodesSelection {
    public static final ProductNodesSelection INSTANCE = new ProductNodesSelection();

    /**
     * Leaves the buffer with every brace it opened closed again: edges, node, and priceRange with
     * its two amount blocks.
     */
    public final void writeProductNodes(ProductConnectionQuery it) {
        it.startField("edges");
        it._queryBuilder.append('{');
        {
            it._queryBuilder.append("node");
            it._queryBuilder.append('{');
            {
                // ProductQuery writes into the same buffer, so the product fields land inside
                // node{...}.
                ProductQuery _f = new ProductQuery(it._queryBuilder);
                _f.startField("title");
                _f.startField("productType");
                _f.description();
                _f.startField("descriptionHtml");
                _f.images(ImageFirstTenArgument.INSTANCE,
                        ImageEdgesOriginalSrcSelection.INSTANCE);
                _f.variants(FirstTenArgument.INSTANCE,
                        VariantAvailabilityEdgesSelection.INSTANCE);
                _f.startField("availableForSale");
                _f.startField("vendor");
                _f.startField("priceRange");
                _f._queryBuilder.append('{');
                {
                    _f._queryBuilder.append("maxVariantPrice");
                    _f._queryBuilder.append('{');
                    {
                        _f._queryBuilder.append("amount");
                    }
                    _f._queryBuilder.append('}');
                    _f._queryBuilder.append(',');
                    _f._queryBuilder.append("minVariantPrice");
                    _f._queryBuilder.append('{');
                    {
                        _f._queryBuilder.append("amount");
                    }
                    _f._queryBuilder.append('}');
                }
                _f._queryBuilder.append('}');
            }
            it._queryBuilder.append('}');
        }
        it._queryBuilder.append('}');
    }
}
