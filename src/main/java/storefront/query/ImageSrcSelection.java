package storefront.query;

import app.shop.response.v4;
import app.shop.response.w4;

import ph.telvanix.shopkit.storefront.StorefrontManager;

public final class ImageSrcSelection implements w4 {

    public static final ImageSrcSelection INSTANCE = new ImageSrcSelection();

    @Override
    public final void a(v4 _queryBuilder) {
        int flags = StorefrontManager.UNSET_VALUE;
        // Same two fields as ImageOriginalSrcSelection; VariantPriceEdgesSelection uses this one.
        _queryBuilder.b("originalSrc");
        _queryBuilder.b("src");
    }
}
