// Stand-in for the buy SDK's Storefront.CheckoutCreateInput (R8-renamed): fields e = email, f = lineItems, g = shippingAddress, h = note; a(sb) = appendTo.
package app.shop.response;

import com.shopify.graphql.support.Input;

import java.util.List;

public class t0 implements java.io.Serializable {
    public Input<String> e = Input.undefined();
    public Input<List<q1>> f = Input.undefined();
    public Input<d5> g = Input.undefined();
    public Input<String> h = Input.undefined();

    public void a(StringBuilder sb) {
        String separator = "";
        sb.append('{');
        if (e.isDefined()) { sb.append(separator).append("email:"); separator = ","; appendValue(sb, e.getValue()); }
        if (f.isDefined()) {
            sb.append(separator).append("lineItems:");
            separator = ",";
            if (f.getValue() == null) sb.append("null");
            else {
                sb.append('[');
                String itemSeparator = "";
                for (q1 item : f.getValue()) { sb.append(itemSeparator); itemSeparator = ","; item.a(sb); }
                sb.append(']');
            }
        }
        if (g.isDefined()) { sb.append(separator).append("shippingAddress:"); separator = ","; if (g.getValue() == null) sb.append("null"); else g.getValue().a(sb); }
        if (h.isDefined()) { sb.append(separator).append("note:"); appendValue(sb, h.getValue()); }
        sb.append('}');
    }

    static void appendValue(StringBuilder sb, String value) {
        if (value == null) sb.append("null"); else d.d.b.a.f_2.a(sb, value);
    }
}
