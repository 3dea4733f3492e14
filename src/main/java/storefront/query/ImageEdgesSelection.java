/*
 * Writes the edges and node part of an image connection selection, asking for each image's
 * originalSrc and src.
 */
package storefront.query;

import com.shopify.buy3.Storefront.ImageConnectionQuery;
import com.shopify.buy3.Storefront.ImageConnectionQueryDefinition;

public final class ImageEdgesSelection implements ImageConnectionQueryDefinition {

    public static final ImageEdgesSelection INSTANCE = new ImageEdgesSelection();

    @Override
    public final void define(ImageConnectionQuery _queryBuilder) {
        _queryBuilder.startField("edges");
        _queryBuilder._queryBuilder.append('{');
        {
            _queryBuilder._queryBuilder.append("node");
            _queryBuilder._queryBuilder.append('{');
            {
                _queryBuilder._queryBuilder.append("originalSrc");
                // StringBuilder.append adds no separators, so the comma between the two fields is
                // written by hand.
                _queryBuilder._queryBuilder.append(',');
                _queryBuilder._queryBuilder.append("src");
            }
            _queryBuilder._queryBuilder.append('}');
        }
        _queryBuilder._queryBuilder.append('}');
    }
}
