package storefront.query;

import com.shopify.buy3.Storefront.ImageQuery;
import com.shopify.buy3.Storefront.ImageQueryDefinition;

import ph.telvanix.shopkit.storefront.StorefrontManager;

public final class ImageSrcSelection implements ImageQueryDefinition {

    public static final ImageSrcSelection INSTANCE = new ImageSrcSelection();

    @Override
    public final void define(ImageQuery _queryBuilder) {
        int flags = StorefrontManager.UNSET_VALUE;
        // Same two fields as ImageOriginalSrcSelection; VariantPriceEdgesSelection uses this one.
        _queryBuilder.startField("originalSrc");
        _queryBuilder.startField("src");
    }
}
