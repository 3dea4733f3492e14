/*
 * Selects an image's originalSrc and src fields; its define body is the same as
 * ImageSrcSelection's.
 */
package storefront.query;

import com.shopify.buy3.Storefront.ImageQuery;
import com.shopify.buy3.Storefront.ImageQueryDefinition;

public final class ImageOriginalSrcSelection implements ImageQueryDefinition {

    public static final ImageOriginalSrcSelection INSTANCE = new ImageOriginalSrcSelection();

    @Override
    public final void define(ImageQuery _queryBuilder) {
        _queryBuilder.startField("originalSrc");
        _queryBuilder.startField("src");
    }
}
