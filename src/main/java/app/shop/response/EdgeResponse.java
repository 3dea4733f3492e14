/*
 * Builds one connection edge from a parsed field set. The cursor and type name are kept as passed
 * through i, node becomes a LineItemResponse, and unknown names throw SchemaViolationError.
 */
package app.shop.response;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.Map;

public class EdgeResponse extends d.d.b.a.a<EdgeResponse> {
    public EdgeResponse(d.b.c.d_2 fields) throws SchemaViolationError {
        for (Map.Entry<String, d.b.c.b_2> field : fields.k()) {
            String key = field.getKey();
            String fieldName = b(key);
            switch (fieldName) {
                case "__typename": {
                    e.put(key, i(field.getValue(), key));
                    break;
                }
                case "cursor": {
                    e.put(key, i(field.getValue(), key));
                    break;
                }
                case "node": {
                    e.put(key, new LineItemResponse(h(field.getValue(), key)));
                    break;
                }
                default:
                    throw new SchemaViolationError(this, key, field.getValue());
            }
        }
    }

    /**
     * This constructor reads no fields and adds nothing to e.
     */
    public EdgeResponse() {
    }
}
