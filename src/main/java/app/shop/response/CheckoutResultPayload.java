/*
 * Builds a read-only view of a checkout mutation result from a JSON object. The constructor walks
 * every entry once, picks a branch from getFieldName of the key, and stores the converted value in
 * responseData under the original key. A null checkout stays null, while each error array becomes
 * a list of CheckoutUserError or UserError objects. Any key that matches no known field stops
 * construction with a SchemaViolationError.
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
 * Payload with a checkout and its errors.
 */
public class CheckoutResultPayload extends AbstractResponse<CheckoutResultPayload> {
  public CheckoutResultPayload(JsonObject fields) throws SchemaViolationError {
    for (Map.Entry<String, JsonElement> entry : fields.entrySet()) {
      switch (getFieldName(entry.getKey())) {
        case "__typename": {
          responseData.put(entry.getKey(), jsonAsString(entry.getValue(), entry.getKey()));

          break;
        }

        // A JSON null is stored as a Java null, so the key is still present in responseData when
        // the checkout is absent.
        case "checkout": {
          Checkout optional1 = null;

          if (!entry.getValue().isJsonNull()) {
            optional1 = new Checkout(jsonAsObject(entry.getValue(), entry.getKey()));
          }

          responseData.put(entry.getKey(), optional1);

          break;
        }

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
