/*
 * Builds one fulfilled line item from a parsed field set, pairing a quantity passed through g with
 * a nested LineItemResponse.
 */
package app.shop.response;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.Map;

public class FulfillmentLineItemResponse extends d.d.b.a.a<FulfillmentLineItemResponse> {
    public FulfillmentLineItemResponse(d.b.c.d_2 fields) throws SchemaViolationError {
        for (Map.Entry<String, d.b.c.b_2> field : fields.k()) {
            String key = field.getKey();
            String fieldName = b(key);
            switch (fieldName) {
                case "__typename": {
                    e.put(key, i(field.getValue(), key));
                    break;
                }
                case "quantity": {
                    // quantity is converted by g, not by i as the text fields are.
                    e.put(key, g(field.getValue(), key));
                    break;
                }
                // lineItem is passed straight to h and wrapped with no d.b.c.c_2 test, so this
                // branch never stores null.
                case "lineItem": {
                    e.put(key, new LineItemResponse(h(field.getValue(), key)));
                    break;
                }
                default:
                    throw new SchemaViolationError(this, key, field.getValue());
            }
        }
    }
}
