/*
 * Selects an image's originalSrc and src fields, with one startField call per field.
 */
package storefront.query;

import com.shopify.buy3.Storefront.ImageQuery;
import com.shopify.buy3.Storefront.ImageQueryDefinition;

public final class ImageSrcSelection implements ImageQueryDefinition {

    public static final ImageSrcSelection INSTANCE = new ImageSrcSelection();

    @Override
    public final void define(ImageQuery _queryBuilder) {
        _queryBuilder.startField("originalSrc");
        _queryBuilder.startField("src");
    }
}
