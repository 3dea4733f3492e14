/*
 * Holds an address that is either parsed from a JSON object or built locally. The JSON constructor
 * stores every recognised field in responseData under its raw key. It turns JSON nulls into Java
 * nulls for the optional strings and coordinates, and throws SchemaViolationError on any unknown
 * key. The no-argument constructor starts empty, and the fluent setters write into optimisticData
 * through getKey. The getters read through get and cast the result to String, which fits because
 * every field they read is stored as a String or null.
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
 * A mailing address.
 */
public class MailingAddress extends AbstractResponse<MailingAddress> implements MailingAddressFields {
  /**
   * Creates an address with no parsed data, to be filled through the setters. Each setter returns
   * this, so calls can be chained.
   */
  public MailingAddress() {
  }

  /**
   * Each getter casts what get returns to String, so a value of another type stored under the same
   * key would throw ClassCastException.
   */
  public String getAddress1() {
    return (String) get("address1");
  }

  public String getAddress2() {
    return (String) get("address2");
  }

  public String getCity() {
    return (String) get("city");
  }

  public String getCountry() {
    return (String) get("country");
  }

  public String getFirstName() {
    return (String) get("firstName");
  }

  public String getLastName() {
    return (String) get("lastName");
  }

  public String getPhone() {
    return (String) get("phone");
  }

  public String getProvince() {
    return (String) get("province");
  }

  public String getZip() {
    return (String) get("zip");
  }

  /**
   * The setters put values into optimisticData rather than responseData, using getKey to form the
   * map key, and they never touch the parsed response values.
   */
  public MailingAddress setAddress1(String arg) {
    optimisticData.put(getKey("address1"), arg);
    return this;
  }

  public MailingAddress setAddress2(String arg) {
    optimisticData.put(getKey("address2"), arg);
    return this;
  }

  public MailingAddress setCity(String arg) {
    optimisticData.put(getKey("city"), arg);
    return this;
  }

  public MailingAddress setCountry(String arg) {
    optimisticData.put(getKey("country"), arg);
    return this;
  }

  public MailingAddress setFirstName(String arg) {
    optimisticData.put(getKey("firstName"), arg);
    return this;
  }

  public MailingAddress setLastName(String arg) {
    optimisticData.put(getKey("lastName"), arg);
    return this;
  }

  public MailingAddress setProvince(String arg) {
    optimisticData.put(getKey("province"), arg);
    return this;
  }

  public MailingAddress setZip(String arg) {
    optimisticData.put(getKey("zip"), arg);
    return this;
  }

  /**
   * Each entry is dispatched on getFieldName of its key but stored under the key itself. Two
   * different keys that map to the same field name are therefore kept as separate entries.
   */
  public MailingAddress(JsonObject fields) throws SchemaViolationError {
    for (Map.Entry<String, JsonElement> entry : fields.entrySet()) {
      switch (getFieldName(entry.getKey())) {
        case "__typename": {
          responseData.put(entry.getKey(), jsonAsString(entry.getValue(), entry.getKey()));

          break;
        }

        // The id is wrapped in an ID object with no JSON null check, unlike the optional fields
        // below.
        case "id": {
          responseData.put(entry.getKey(), new com.shopify.graphql.support.ID(jsonAsString(entry.getValue(), entry.getKey())));

          break;
        }

        // The optional strings all follow one pattern: a JSON null stays null, any other value
        // goes through jsonAsString, and the key is stored either way.
        case "firstName": {
          String optional1 = null;

          if (!entry.getValue().isJsonNull()) {
            optional1 = jsonAsString(entry.getValue(), entry.getKey());
          }

          responseData.put(entry.getKey(), optional1);

          break;
        }

        case "lastName": {
          String optional2 = null;

          if (!entry.getValue().isJsonNull()) {
            optional2 = jsonAsString(entry.getValue(), entry.getKey());
          }

          responseData.put(entry.getKey(), optional2);

          break;
        }

        case "address1": {
          String optional3 = null;

          if (!entry.getValue().isJsonNull()) {
            optional3 = jsonAsString(entry.getValue(), entry.getKey());
          }

          responseData.put(entry.getKey(), optional3);

          break;
        }

        case "address2": {
          String optional4 = null;

          if (!entry.getValue().isJsonNull()) {
            optional4 = jsonAsString(entry.getValue(), entry.getKey());
          }

          responseData.put(entry.getKey(), optional4);

          break;
        }

        case "city": {
          String optional5 = null;

          if (!entry.getValue().isJsonNull()) {
            optional5 = jsonAsString(entry.getValue(), entry.getKey());
          }

          responseData.put(entry.getKey(), optional5);

          break;
        }

        case "province": {
          String optional6 = null;

          if (!entry.getValue().isJsonNull()) {
            optional6 = jsonAsString(entry.getValue(), entry.getKey());
          }

          responseData.put(entry.getKey(), optional6);

          break;
        }

        case "provinceCode": {
          String optional7 = null;

          if (!entry.getValue().isJsonNull()) {
            optional7 = jsonAsString(entry.getValue(), entry.getKey());
          }

          responseData.put(entry.getKey(), optional7);

          break;
        }

        case "country": {
          String optional8 = null;

          if (!entry.getValue().isJsonNull()) {
            optional8 = jsonAsString(entry.getValue(), entry.getKey());
          }

          responseData.put(entry.getKey(), optional8);

          break;
        }

        case "countryCode": {
          String optional9 = null;

          if (!entry.getValue().isJsonNull()) {
            optional9 = jsonAsString(entry.getValue(), entry.getKey());
          }

          responseData.put(entry.getKey(), optional9);

          break;
        }

        // The raw string is converted through CountryCode.fromGraphQl, so this entry holds a
        // CountryCode rather than the plain string kept for countryCode.
        case "countryCodeV2": {
          CountryCode optional10 = null;

          if (!entry.getValue().isJsonNull()) {
            optional10 = CountryCode.fromGraphQl(jsonAsString(entry.getValue(), entry.getKey()));
          }

          responseData.put(entry.getKey(), optional10);

          break;
        }

        case "zip": {
          String optional11 = null;

          if (!entry.getValue().isJsonNull()) {
            optional11 = jsonAsString(entry.getValue(), entry.getKey());
          }

          responseData.put(entry.getKey(), optional11);

          break;
        }

        case "phone": {
          String optional12 = null;

          if (!entry.getValue().isJsonNull()) {
            optional12 = jsonAsString(entry.getValue(), entry.getKey());
          }

          responseData.put(entry.getKey(), optional12);

          break;
        }

        case "name": {
          String optional13 = null;

          if (!entry.getValue().isJsonNull()) {
            optional13 = jsonAsString(entry.getValue(), entry.getKey());
          }

          responseData.put(entry.getKey(), optional13);

          break;
        }

        // Unlike the other fields, formatted has no null check. When stored, it is a list rather
        // than null, with one string per array element in order.
        case "formatted": {
          List<String> list1 = new ArrayList<>();

          for (JsonElement item1 : jsonAsArray(entry.getValue(), entry.getKey())) {
            list1.add(jsonAsString(item1, entry.getKey()));
          }

          responseData.put(entry.getKey(), list1);

          break;
        }

        case "formattedArea": {
          String optional14 = null;

          if (!entry.getValue().isJsonNull()) {
            optional14 = jsonAsString(entry.getValue(), entry.getKey());
          }

          responseData.put(entry.getKey(), optional14);

          break;
        }

        case "company": {
          String optional15 = null;

          if (!entry.getValue().isJsonNull()) {
            optional15 = jsonAsString(entry.getValue(), entry.getKey());
          }

          responseData.put(entry.getKey(), optional15);

          break;
        }

        // Coordinates are parsed with jsonAsDouble into a boxed Double, so a JSON null is kept as
        // null instead of becoming zero.
        case "longitude": {
          Double optional16 = null;

          if (!entry.getValue().isJsonNull()) {
            optional16 = jsonAsDouble(entry.getValue(), entry.getKey());
          }

          responseData.put(entry.getKey(), optional16);

          break;
        }

        case "latitude": {
          Double optional17 = null;

          if (!entry.getValue().isJsonNull()) {
            optional17 = jsonAsDouble(entry.getValue(), entry.getKey());
          }

          responseData.put(entry.getKey(), optional17);

          break;
        }

        // An unknown key aborts the constructor, so a JSON object carrying a field this class
        // doesn't list can't be parsed into it.
        default: {
          throw new SchemaViolationError(this, entry.getKey(), entry.getValue());
        }
      }
    }
  }
}
