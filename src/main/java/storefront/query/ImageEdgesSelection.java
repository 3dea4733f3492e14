package storefront.query;

import app.shop.response.r4;
import app.shop.response.s4;

import ph.telvanix.shopkit.storefront.StorefrontManager;

public final class ImageEdgesSelection implements s4 {

    public static final ImageEdgesSelection INSTANCE = new ImageEdgesSelection();

    @Override
    public final void a(r4 _queryBuilder) {
        int flags = StorefrontManager.UNSET_VALUE;
        _queryBuilder.b("edges");
        // Emits edges{node{originalSrc,src}}; inner fields are joined by a literal comma, so any
        // added field needs its own comma.
        _queryBuilder.a.append('{');
        {
            _queryBuilder.a.append("node");
            _queryBuilder.a.append('{');
            {
                _queryBuilder.a.append("originalSrc");
                _queryBuilder.a.append(',');
                _queryBuilder.a.append("src");
            }
            _queryBuilder.a.append('}');
        }
        _queryBuilder.a.append('}');
    }
}
