/*
 * Turns one customer error from JSON into responseData entries for its message, the path of input
 * fields it concerns and a code value. The constructor handles entries in whatever order the JSON
 * object yields them and stores each under its raw key. A null field path or null code stays null,
 * while a code string outside the known set becomes UNKNOWN_VALUE instead of failing. Keys other
 * than the four handled ones raise SchemaViolationError.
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
 * A customer error with its code, field path and message.
 */
public class CustomerUserError extends AbstractResponse<CustomerUserError> {
  public CustomerUserError(JsonObject fields) throws SchemaViolationError {
    for (Map.Entry<String, JsonElement> entry : fields.entrySet()) {
      switch (getFieldName(entry.getKey())) {
        case "__typename": {
          responseData.put(entry.getKey(), jsonAsString(entry.getValue(), entry.getKey()));

          break;
        }

        // A JSON null is kept as null, which differs from an empty list. Otherwise every array
        // element is read as a string in order, so an array of two strings gives a two-element
        // list.
        case "field": {
          List<String> optional1 = null;

          if (!entry.getValue().isJsonNull()) {
            optional1 = new ArrayList<>();

            for (JsonElement item1 : jsonAsArray(entry.getValue(), entry.getKey())) {
              optional1.add(jsonAsString(item1, entry.getKey()));
            }
          }

          responseData.put(entry.getKey(), optional1);

          break;
        }

        // Read without a JSON null check, unlike field and code.
        case "message": {
          responseData.put(entry.getKey(), jsonAsString(entry.getValue(), entry.getKey()));

          break;
        }

        case "code": {
          CustomerErrorCode optional2 = null;

          if (!entry.getValue().isJsonNull()) {
            // Because of the null test that follows, a null result from jsonAsString leaves
            // optional2 null rather than UNKNOWN_VALUE.
            String code = jsonAsString(entry.getValue(), entry.getKey());

            // Unrecognised codes map to UNKNOWN_VALUE
            if (code != null) {
              // Matching is exact and case-sensitive: "TAKEN" gives TAKEN, while "taken" or any
              // unlisted string falls to the default branch.
              switch (code) {
                case "PASSWORD_STARTS_OR_ENDS_WITH_WHITESPACE":
                  optional2 = CustomerErrorCode.PASSWORD_STARTS_OR_ENDS_WITH_WHITESPACE;
                  break;
                case "INVALID":
                  optional2 = CustomerErrorCode.INVALID;
                  break;
                case "TOO_SHORT":
                  optional2 = CustomerErrorCode.TOO_SHORT;
                  break;
                case "UNIDENTIFIED_CUSTOMER":
                  optional2 = CustomerErrorCode.UNIDENTIFIED_CUSTOMER;
                  break;
                case "CUSTOMER_DISABLED":
                  optional2 = CustomerErrorCode.CUSTOMER_DISABLED;
                  break;
                case "ALREADY_ENABLED":
                  optional2 = CustomerErrorCode.ALREADY_ENABLED;
                  break;
                case "TOO_LONG":
                  optional2 = CustomerErrorCode.TOO_LONG;
                  break;
                case "BLANK":
                  optional2 = CustomerErrorCode.BLANK;
                  break;
                case "TAKEN":
                  optional2 = CustomerErrorCode.TAKEN;
                  break;
                case "CONTAINS_URL":
                  optional2 = CustomerErrorCode.CONTAINS_URL;
                  break;
                case "NOT_FOUND":
                  optional2 = CustomerErrorCode.NOT_FOUND;
                  break;
                case "BAD_DOMAIN":
                  optional2 = CustomerErrorCode.BAD_DOMAIN;
                  break;
                case "INVALID_MULTIPASS_REQUEST":
                  optional2 = CustomerErrorCode.INVALID_MULTIPASS_REQUEST;
                  break;
                case "CONTAINS_HTML_TAGS":
                  optional2 = CustomerErrorCode.CONTAINS_HTML_TAGS;
                  break;
                case "TOKEN_INVALID":
                  optional2 = CustomerErrorCode.TOKEN_INVALID;
                  break;
                default:
                  optional2 = CustomerErrorCode.UNKNOWN_VALUE;
                  break;
              }
            }
          }

          // Stored even when null, so the code key is present whenever the JSON carries it.
          responseData.put(entry.getKey(), optional2);

          break;
        }

        default: {
          throw new SchemaViolationError(this, entry.getKey(), entry.getValue());
        }
      }
    }
  }
}
