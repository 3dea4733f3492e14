/*
 * Builds a checkout mutation payload from a parsed field set with the same fields and handling as
 * CheckoutResponse2. Both error arrays become typed lists, checkout becomes a Checkout or null,
 * and unknown names throw SchemaViolationError.
 */
package app.shop.response;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.Map;

public class OptionalCheckoutResponse extends d.d.b.a.a<OptionalCheckoutResponse> {
    public OptionalCheckoutResponse(d.b.c.d_2 fields) throws SchemaViolationError {
        for (Map.Entry<String, d.b.c.b_2> field : fields.k()) {
            String key = field.getKey();
            String fieldName = b(key);
            // b(key) selects the case while the unmodified key is the storage key in e, so keys
            // that b maps to one name are kept apart.
            switch (fieldName) {
                case "__typename": {
                    e.put(key, i(field.getValue(), key));
                    break;
                }
                case "checkoutUserErrors": {
                    ArrayList<CheckoutUserError> list = new ArrayList<>();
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
                    // A d.b.c.c_2 value yields null instead of a Checkout; any other value must
                    // get through h before the constructor runs.
                    Checkout checkout = !(field.getValue() instanceof d.b.c.c_2)
                            ? new Checkout(h(field.getValue(), key))
                            : null;
                    e.put(key, checkout);
                    break;
                }
                default:
                    throw new SchemaViolationError(this, key, field.getValue());
            }
        }
    }
}
