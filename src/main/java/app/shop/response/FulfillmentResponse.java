/*
 * Builds a fulfillment record from a parsed field set. trackingInfo becomes an ordered list of
 * TrackingInfoResponse, fulfillmentLineItems becomes a nested FulfillmentLineItemsResponse, and
 * trackingCompany becomes text or null. Each value is stored in e under the original key, and
 * unknown names throw SchemaViolationError.
 */
package app.shop.response;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.Map;

public class FulfillmentResponse extends d.d.b.a.a<FulfillmentResponse> {
    public FulfillmentResponse(d.b.c.d_2 fields) throws SchemaViolationError {
        for (Map.Entry<String, d.b.c.b_2> field : fields.k()) {
            String key = field.getKey();
            String fieldName = b(key);
            switch (fieldName) {
                case "__typename": {
                    e.put(key, i(field.getValue(), key));
                    break;
                }
                case "trackingInfo": {
                    ArrayList<TrackingInfoResponse> list = new ArrayList<>();
                    for (d.b.c.b_2 element : d(field.getValue(), key)) {
                        list.add(new TrackingInfoResponse(h(element, key)));
                    }
                    e.put(key, list);
                    break;
                }
                case "trackingCompany": {
                    // trackingCompany is the one field here with a null path: a value that is a
                    // d.b.c.c_2 instance stores null instead of being passed to i.
                    String company = !(field.getValue() instanceof d.b.c.c_2) ? i(field.getValue(), key) : null;
                    e.put(key, company);
                    break;
                }
                case "fulfillmentLineItems": {
                    e.put(key, new FulfillmentLineItemsResponse(h(field.getValue(), key)));
                    break;
                }
                default:
                    throw new SchemaViolationError(this, key, field.getValue());
            }
        }
    }
}
