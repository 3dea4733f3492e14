package storefront.query;

import com.shopify.buy3.Storefront.ImageQuery;
import com.shopify.buy3.Storefront.ImageQueryDefinition;

import ph.telvanix.shopkit.storefront.StorefrontManager;

public final class ImageOriginalSrcSelection implements ImageQueryDefinition {

    public static final ImageOriginalSrcSelection INSTANCE = new ImageOriginalSrcSelection();

    @Override
    public final void define(ImageQuery _queryBuilder) {
        int flags = StorefrontManager.UNSET_VALUE;
        // Same two fields as ImageSrcSelection: originalSrc, then src.
        _queryBuilder.startField("originalSrc");
        _queryBuilder.startField("src");
    }
}
