/*
 * Builds a checkout mutation payload from a parsed field set by visiting each entry once, picking
 * a case from b(key) and storing the converted value in e under the original key. The error arrays
 * become CheckoutUserError and UserError lists, and checkout becomes a Checkout or null. An
 * unrecognised name throws SchemaViolationError and stops construction.
 */
package app.shop.response;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.Map;

public class CheckoutResponse2 extends d.d.b.a.a<CheckoutResponse2> {
    public CheckoutResponse2(d.b.c.d_2 fields) throws SchemaViolationError {
        for (Map.Entry<String, d.b.c.b_2> field : fields.k()) {
            String key = field.getKey();
            String fieldName = b(key);
            // The case is chosen by b(key) but the value is stored under key itself, so two keys
            // that b maps to one name stay separate entries.
            switch (fieldName) {
                case "__typename": {
                    e.put(key, i(field.getValue(), key));
                    break;
                }
                case "checkoutUserErrors": {
                    ArrayList<CheckoutUserError> list = new ArrayList<>();
                    // Elements are wrapped in array order, so an empty array stores an empty list
                    // rather than null.
                    for (d.b.c.b_2 element : d(field.getValue(), key)) {
                        list.add(new CheckoutUserError(h(element, key)));
                    }
                    e.put(key, list);
                    break;
                }
                case "userErrors": {
                    ArrayList<UserError> list = new ArrayList<>();
                    for (d.b.c.b_2 element : d(field.getValue(), key)) {
                        list.add(new UserError(h(element, key)));
                    }
                    e.put(key, list);
                    break;
                }
                case "checkout": {
                    e.put(key, (!(field.getValue() instanceof d.b.c.c_2) ? new Checkout(h(field.getValue(), key)) : null));
                    break;
                }
                default:
                    throw new SchemaViolationError(this, key, field.getValue());
            }
        }
    }
}
