/*
 * Parses a JSON result holding a customer, a checkout and two error lists into responseData. Each
 * entry's raw key is the map key, while getFieldName of that key picks the branch. The customer
 * and checkout objects may be JSON null and are then stored as null. The error arrays are read
 * without a null check, and each element becomes its own error object. An unrecognised key throws
 * SchemaViolationError, so the JSON may carry only the five handled fields.
 */
package app.shop.response;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shopify.graphql.support.AbstractResponse;
import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Payload with a checkout, a customer and their errors.
 */
public class CustomerCheckoutPayload extends AbstractResponse<CustomerCheckoutPayload> {
  public CustomerCheckoutPayload(JsonObject fields) throws SchemaViolationError {
    for (Map.Entry<String, JsonElement> entry : fields.entrySet()) {
      switch (getFieldName(entry.getKey())) {
        case "__typename": {
          responseData.put(entry.getKey(), jsonAsString(entry.getValue(), entry.getKey()));

          break;
        }

        case "customer": {
          Customer2 optional1 = null;

          if (!entry.getValue().isJsonNull()) {
            optional1 = new Customer2(jsonAsObject(entry.getValue(), entry.getKey()));
          }

          responseData.put(entry.getKey(), optional1);

          break;
        }

        case "checkout": {
          Checkout optional2 = null;

          if (!entry.getValue().isJsonNull()) {
            optional2 = new Checkout(jsonAsObject(entry.getValue(), entry.getKey()));
          }

          responseData.put(entry.getKey(), optional2);

          break;
        }

        // The list keeps the element order of the JSON array, and an empty array yields an empty
        // list rather than null.
        case "checkoutUserErrors": {
          List<CheckoutUserError> list1 = new ArrayList<>();

          for (JsonElement item1 : jsonAsArray(entry.getValue(), entry.getKey())) {
            list1.add(new CheckoutUserError(jsonAsObject(item1, entry.getKey())));
          }

          responseData.put(entry.getKey(), list1);

          break;
        }

        case "userErrors": {
          List<UserError> list2 = new ArrayList<>();

          for (JsonElement item2 : jsonAsArray(entry.getValue(), entry.getKey())) {
            list2.add(new UserError(jsonAsObject(item2, entry.getKey())));
          }

          responseData.put(entry.getKey(), list2);

          break;
        }

        default: {
          throw new SchemaViolationError(this, entry.getKey(), entry.getValue());
        }
      }
    }
  }
}
