/*
 * Writes the edges and node part of an image connection selection into the connection builder's
 * StringBuilder, asking only for each image's originalSrc.
 */
package storefront.query;

import com.shopify.buy3.Storefront.ImageConnectionQuery;
import com.shopify.buy3.Storefront.ImageConnectionQueryDefinition;

public final class ImageEdgesOriginalSrcSelection implements ImageConnectionQueryDefinition {

    public static final ImageEdgesOriginalSrcSelection INSTANCE = new ImageEdgesOriginalSrcSelection();

    @Override
    public final void define(ImageConnectionQuery _queryBuilder) {
        _queryBuilder.startField("edges");
        _queryBuilder._queryBuilder.append('{');
        {
            _queryBuilder._queryBuilder.append("node");
            _queryBuilder._queryBuilder.append('{');
            {
                // A single field needs no separator, so it is appended as raw text.
                _queryBuilder._queryBuilder.append("originalSrc");
            }
            _queryBuilder._queryBuilder.append('}');
        }
        _queryBuilder._queryBuilder.append('}');
    }
}
