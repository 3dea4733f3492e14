package storefront.query;

import app.shop.response.c7;
import app.shop.response.k7;

import ph.telvanix.shopkit.storefront.StorefrontManager;

public final class ProductNodesSelection {
    public static final ProductNodesSelection INSTANCE = new ProductNodesSelection();

    /**
     * Writes edges{node{...}} for a product connection; ProductsQuery calls it inside the braces
     * that follow products(...).
     */
    public final void writeProductNodes(c7 it) {
        int flags = StorefrontManager.UNSET_VALUE;
        it.b("edges");
        it.a.append('{');
        {
            it.a.append("node");
            it.a.append('{');
            {
                k7 _f = new k7(it.a);
                _f.b("title");
                _f.b("productType");
                _f.c();
                _f.b("descriptionHtml");
                // List entries use narrower image (originalSrc only) and variant selections than
                // ProductDetailsSelection.
                _f.d(ImageFirstTenArgument.INSTANCE,
                        ImageEdgesOriginalSrcSelection.INSTANCE);
                _f.e(FirstTenArgument.INSTANCE,
                        VariantAvailabilityEdgesSelection.INSTANCE);
                _f.b("availableForSale");
                _f.b("vendor");
                _f.b("priceRange");
                // Hand-written price block; the comma between maxVariantPrice and minVariantPrice
                // is explicit.
                _f.a.append('{');
                {
                    _f.a.append("maxVariantPrice");
                    _f.a.append('{');
                    {
                        _f.a.append("amount");
                    }
                    _f.a.append('}');
                    _f.a.append(',');
                    _f.a.append("minVariantPrice");
                    _f.a.append('{');
                    {
                        _f.a.append("amount");
                    }
                    _f.a.append('}');
                }
                _f.a.append('}');
            }
            it.a.append('}');
        }
        it.a.append('}');
    }
}
