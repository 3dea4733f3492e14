package storefront.query;

import app.shop.response.v4;
import app.shop.response.w4;

import ph.telvanix.shopkit.storefront.StorefrontManager;

public final class ImageOriginalSrcSelection implements w4 {

    public static final ImageOriginalSrcSelection INSTANCE = new ImageOriginalSrcSelection();

    @Override
    public final void a(v4 _queryBuilder) {
        int flags = StorefrontManager.UNSET_VALUE;
        // Same two fields as ImageSrcSelection: originalSrc, then src.
        _queryBuilder.b("originalSrc");
        _queryBuilder.b("src");
    }
}
