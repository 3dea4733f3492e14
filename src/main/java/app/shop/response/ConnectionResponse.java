/*
 * Builds a paginated connection from a parsed field set. Each entry is dispatched on b(key): edges
 * become an ordered list of ConnectionEdgeResponse objects, pageInfo becomes a single
 * PageInfoResponse, and the type name is stored as given. Values go into e under the original key.
 * A field outside these three names throws SchemaViolationError, and no partial object is
 * returned.
 */
package app.shop.response;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.Map;

public class ConnectionResponse extends d.d.b.a.a<ConnectionResponse> {
    public ConnectionResponse(d.b.c.d_2 fields) throws SchemaViolationError {
        for (Map.Entry<String, d.b.c.b_2> field : fields.k()) {
            String key = field.getKey();
            String fieldName = b(key);
            switch (fieldName) {
                case "__typename": {
                    e.put(key, i(field.getValue(), key));
                    break;
                }
                case "edges": {
                    ArrayList<ConnectionEdgeResponse> list = new ArrayList<>();
                    for (d.b.c.b_2 element : d(field.getValue(), key)) {
                        list.add(new ConnectionEdgeResponse(h(element, key)));
                    }
                    e.put(key, list);
                    break;
                }
                case "pageInfo": {
                    e.put(key, new PageInfoResponse(h(field.getValue(), key)));
                    break;
                }
                default:
                    throw new SchemaViolationError(this, key, field.getValue());
            }
        }
    }
}
