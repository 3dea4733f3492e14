/*
 * Builds a root-level productRecommendations query for one product ID that is fixed at
 * construction. For each recommended product it asks for the vendor, title, images, variants, sale
 * availability, price range, description and type. define writes the call into the
 * QueryRootQuery's StringBuilder, using a ProductQuery over the same buffer for the product
 * fields.
 */
package storefront.query;

import com.shopify.graphql.support.Query;
import com.shopify.buy3.Storefront.ProductQuery;
import com.shopify.buy3.Storefront.QueryRootQuery;
import com.shopify.buy3.Storefront.QueryRootQueryDefinition;

public final class ProductRecommendationsQuery implements QueryRootQueryDefinition {

    public final com.shopify.graphql.support.ID productId;

    @Override
    public final void define(QueryRootQuery _queryBuilder) {
        _queryBuilder.startField("productRecommendations");
        _queryBuilder._queryBuilder.append('(');

        _queryBuilder._queryBuilder.append("productId:");
        // A null productId throws NullPointerException at toString, after productRecommendations(
        // has already been written. For example, the ID p1 gives productId:"p1".
        Query.appendQuotedString(_queryBuilder._queryBuilder, ProductRecommendationsQuery.this.productId.toString());

        _queryBuilder._queryBuilder.append(')');
        _queryBuilder._queryBuilder.append('{');
        {
            ProductQuery _f = new ProductQuery(_queryBuilder._queryBuilder);
            _f.startField("vendor");
            _f.startField("title");
            // ImagesFirst10Selection asks for the first ten images and VariantsFirst10Selection
            // for the first ten variants, while ImageEdges.INSTANCE and VariantPricing.INSTANCE
            // are passed as their selections.
            _f.images(ImagesFirst10Selection.INSTANCE,
                    ImageEdges.INSTANCE);
            _f.variants(VariantsFirst10Selection.INSTANCE,
                    VariantPricing.INSTANCE);
            _f.startField("availableForSale");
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
            // description and productType come after priceRange, so the raw-text priceRange block
            // must be fully closed first for them to stay product fields.
            _f.description();
            _f.startField("productType");
        }
        _queryBuilder._queryBuilder.append('}');
    }

    public ProductRecommendationsQuery(com.shopify.graphql.support.ID productId) {
        this.productId = productId;

    }
}
