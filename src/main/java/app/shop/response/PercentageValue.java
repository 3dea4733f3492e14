/*
 * Parses a discount's percentage from a JSON object into responseData. It accepts only __typename
 * and percentage and throws SchemaViolationError for any other key.
 */
package app.shop.response;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shopify.graphql.support.AbstractResponse;
import com.shopify.graphql.support.SchemaViolationError;

import java.util.Map;

/**
 * The percentage value of the discount.
 */
public class PercentageValue extends AbstractResponse<PercentageValue> implements DiscountValue {
  public PercentageValue(JsonObject fields) throws SchemaViolationError {
    for (Map.Entry<String, JsonElement> entry : fields.entrySet()) {
      switch (getFieldName(entry.getKey())) {
        case "__typename": {
          responseData.put(entry.getKey(), jsonAsString(entry.getValue(), entry.getKey()));

          break;
        }

        // Read with jsonAsDouble and no JSON null check, so the value is stored as a Double with
        // no null branch.
        case "percentage": {
          responseData.put(entry.getKey(), jsonAsDouble(entry.getValue(), entry.getKey()));

          break;
        }

        default: {
          throw new SchemaViolationError(this, entry.getKey(), entry.getValue());
        }
      }
    }
  }
}
