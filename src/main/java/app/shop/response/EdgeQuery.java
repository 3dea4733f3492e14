/*
 * Reads a pagination edge holding __typename, node and cursor, each stored as the plain i(...)
 * result under the original key. node is not turned into a typed object, so callers receive the
 * same kind of value as for cursor and must interpret it themselves. Any other key throws
 * SchemaViolationError, which rethrowUnchecked passes out unchanged.
 */
package app.shop.response;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.Map;

/**
 * Pagination edge response holding a cursor and a node.
 */
public class EdgeQuery extends d.d.b.a.a<EdgeQuery> {
    public EdgeQuery(d.b.c.d_2 reader) {
        try {
            for (Map.Entry<String, d.b.c.b_2> field : reader.k()) {
                String key = field.getKey();
                String responseKey = b(key);

                switch (responseKey) {

                    case "__typename": {
                        e.put(key, i(field.getValue(), key));
                        break;
                    }

                    case "node": {
                        // Kept as the raw i result; no nested constructor runs for the node.
                        e.put(key, i(field.getValue(), key));
                        break;
                    }

                    case "cursor": {
                        e.put(key, i(field.getValue(), key));
                        break;
                    }

                    default: {
                        throw new SchemaViolationError(this, key, field.getValue());
                    }

                }
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    // Lets a checked exception pass through a constructor that does not declare it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
