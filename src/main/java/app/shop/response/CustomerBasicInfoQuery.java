/*
 * Reads a small customer record with only __typename, name and email, storing each as the i(...)
 * result under the original key. None of the three has a d.b.c.c_2 check, so an absent name or
 * email is left for i to handle, and any other key throws SchemaViolationError, which leaves
 * through rethrowUnchecked.
 */
package app.shop.response;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.Map;

public class CustomerBasicInfoQuery extends d.d.b.a.a<CustomerBasicInfoQuery> {
    public CustomerBasicInfoQuery(d.b.c.d_2 reader) {
        try {
            for (Map.Entry<String, d.b.c.b_2> field : reader.k()) {
                String key = field.getKey();
                String responseKey = b(key);

                switch (responseKey) {

                    case "__typename": {
                        e.put(key, i(field.getValue(), key));
                        break;
                    }

                    case "name": {
                        e.put(key, i(field.getValue(), key));
                        break;
                    }

                    case "email": {
                        e.put(key, i(field.getValue(), key));
                        break;
                    }

                    default: {
                        throw new SchemaViolationError(this, key, field.getValue());
                    }

                }
            }
        } catch (Throwable error) {
            // Nothing is wrapped here; the thrown object reaches the caller unchanged.
            throw rethrowUnchecked(error);
        }
    }

    // Lets a checked exception pass through a constructor that does not declare it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
