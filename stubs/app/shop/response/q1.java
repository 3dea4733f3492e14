// Stand-in for the buy SDK's Storefront.CheckoutLineItemInput (R8-renamed): (quantity, variantId); a(sb) = appendTo.
package app.shop.response;

import com.shopify.graphql.support.ID;

public class q1 implements java.io.Serializable {
    public final int quantity;
    public final ID variantId;

    public q1(int quantity, ID variantId) {
        this.quantity = quantity;
        this.variantId = variantId;
    }

    public void a(StringBuilder sb) {
        sb.append("{quantity:").append(quantity).append(",variantId:");
        d.d.b.a.f_2.a(sb, variantId.toString());
        sb.append('}');
    }
}
