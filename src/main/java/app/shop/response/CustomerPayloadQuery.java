/*
 * Reads a customer mutation result made of two error lists and an optional Customer2, choosing
 * each case by b(key) and storing under key. The customer entry is null when the value is a
 * d.b.c.c_2 and is otherwise built from h(...), so callers must handle a null customer while still
 * reading the error lists. Unknown keys throw SchemaViolationError, and every throwable leaves
 * through rethrowUnchecked.
 */
package app.shop.response;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.Map;

public class CustomerPayloadQuery extends d.d.b.a.a<CustomerPayloadQuery> {
    public CustomerPayloadQuery(d.b.c.d_2 reader) {
        try {
            for (Map.Entry<String, d.b.c.b_2> field : reader.k()) {
                String key = field.getKey();
                String responseKey = b(key);

                switch (responseKey) {

                    case "__typename": {
                        e.put(key, i(field.getValue(), key));
                        break;
                    }

                    case "userErrors": {
                        {
                            // Each list is built fresh for its field, so an empty array stores an
                            // empty list.
                            ArrayList<UserError> items1 = new ArrayList<>();

                            for (d.b.c.b_2 element : d(field.getValue(), key)) {
                                items1.add(new UserError(h(element, key)));
                            }

                            e.put(key, items1);
                        }
                        break;
                    }

                    case "customerUserErrors": {
                        {
                            ArrayList<CustomerUserError> items1 = new ArrayList<>();

                            for (d.b.c.b_2 element : d(field.getValue(), key)) {
                                items1.add(new CustomerUserError(h(element, key)));
                            }

                            e.put(key, items1);
                        }
                        break;
                    }

                    case "customer": {
                        // The conditional is evaluated before put, so h is never called on a
                        // d.b.c.c_2 value.
                        e.put(key, (!(field.getValue() instanceof d.b.c.c_2) ? new Customer2(h(field.getValue(), key)) : null));
                        break;
                    }

                    default: {
                        throw new SchemaViolationError(this, key, field.getValue());
                    }

                }
            }
        } catch (Throwable error) {
            // Errors from nested UserError, CustomerUserError or Customer2 constructors pass
            // through here unchanged.
            throw rethrowUnchecked(error);
        }
    }

    // Lets a checked exception pass through a constructor that does not declare it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
