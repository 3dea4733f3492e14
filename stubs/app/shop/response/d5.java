// Stand-in for the buy SDK's Storefront.MailingAddressInput (R8-renamed): fields e..n = address1, address2, city, company, country, firstName, lastName, phone, province, zip; a(sb) = appendTo.
package app.shop.response;

import com.shopify.graphql.support.Input;

public class d5 implements java.io.Serializable {
    public Input<String> e = Input.undefined(), f = Input.undefined(), g = Input.undefined(), h = Input.undefined(), i = Input.undefined(),
            j = Input.undefined(), k = Input.undefined(), l = Input.undefined(), m = Input.undefined(), n = Input.undefined();

    public void a(StringBuilder sb) {
        String[] names = {"address1", "address2", "city", "company", "country", "firstName", "lastName", "phone", "province", "zip"};
        @SuppressWarnings("unchecked") Input<String>[] values = new Input[]{e, f, g, h, i, j, k, l, m, n};
        String separator = "";
        sb.append('{');
        for (int x = 0; x < names.length; x++) {
            if (!values[x].isDefined()) continue;
            sb.append(separator).append(names[x]).append(':');
            separator = ",";
            t0.appendValue(sb, values[x].getValue());
        }
        sb.append('}');
    }
}
