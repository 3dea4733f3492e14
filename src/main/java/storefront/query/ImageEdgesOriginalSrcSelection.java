package storefront.query;

import app.shop.response.r4;
import app.shop.response.s4;

import ph.telvanix.shopkit.storefront.StorefrontManager;

public final class ImageEdgesOriginalSrcSelection implements s4 {

    public static final ImageEdgesOriginalSrcSelection INSTANCE = new ImageEdgesOriginalSrcSelection();

    @Override
    public final void a(r4 _queryBuilder) {
        int flags = StorefrontManager.UNSET_VALUE;
        // Writes edges{node{originalSrc}}; ImageEdgesSelection is the same plus src.
        // ProductNodesSelection uses this narrower form.
        _queryBuilder.b("edges");
        _queryBuilder.a.append('{');
        {
            _queryBuilder.a.append("node");
            _queryBuilder.a.append('{');
            {
                _queryBuilder.a.append("originalSrc");
            }
            _queryBuilder.a.append('}');
        }
        _queryBuilder.a.append('}');
    }
}
