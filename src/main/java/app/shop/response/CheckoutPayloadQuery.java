/*
 * Reads a checkout mutation result made of the userErrors and checkoutUserErrors lists and an
 * optional Checkout, handling fields in whatever order reader.k() yields them. Each list element
 * and the checkout are built by passing the output of h(...) to the matching constructor. Values
 * are stored under the original key, while the case is chosen by b(key). An unlisted key throws
 * SchemaViolationError, and any throwable, including one from the nested Checkout constructor,
 * leaves through rethrowUnchecked unchanged.
 */
package app.shop.response;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.Map;

/**
 * Checkout mutation result holding the checkout and its errors.
 */
public class CheckoutPayloadQuery extends d.d.b.a.a<CheckoutPayloadQuery> {
    public CheckoutPayloadQuery(d.b.c.d_2 reader) {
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
                            // Both error lists start empty, so an empty array stores an empty list
                            // and never null.
                            ArrayList<UserError> items1 = new ArrayList<>();

                            for (d.b.c.b_2 element : d(field.getValue(), key)) {
                                items1.add(new UserError(h(element, key)));
                            }

                            e.put(key, items1);
                        }
                        break;
                    }

                    case "checkoutUserErrors": {
                        {
                            ArrayList<CheckoutUserError> items1 = new ArrayList<>();

                            // Elements become CheckoutUserError objects in array order, each built
                            // from h with the field's key.
                            for (d.b.c.b_2 element : d(field.getValue(), key)) {
                                items1.add(new CheckoutUserError(h(element, key)));
                            }

                            e.put(key, items1);
                        }
                        break;
                    }

                    case "checkout": {
                        // A d.b.c.c_2 value (a failed mutation) stores null, as the customer field in
                        // CustomerPayloadQuery does, so the error lists are still read.
                        e.put(key, (!(field.getValue() instanceof d.b.c.c_2) ? new Checkout(h(field.getValue(), key)) : null));
                        break;
                    }

                    default: {
                        throw new SchemaViolationError(this, key, field.getValue());
                    }

                }
            }
        } catch (Throwable error) {
            // A failure inside the nested Checkout constructor arrives here too and is passed on
            // as the same object.
            throw rethrowUnchecked(error);
        }
    }

    // Lets a checked exception pass through a constructor that does not declare it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Erasure makes the cast do nothing at run time, so the caught object is rethrown exactly
        // as it was caught.
        throw (T) thrown;
    }
}
