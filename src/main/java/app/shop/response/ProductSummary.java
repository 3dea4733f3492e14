/*
 * Reads a short product form with only __typename, description and title, putting each value under
 * its original key in map e and throwing SchemaViolationError for any other name.
 */
package app.shop.response;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.Iterator;
import java.util.Map;

public class ProductSummary extends d.d.b.a.a<ProductSummary> {
  public ProductSummary(d.b.c.d_2 reader) throws SchemaViolationError {
    Iterator<Map.Entry<String, d.b.c.b_2>> iterator = reader.k().iterator();
    while(iterator.hasNext()) {
      Map.Entry<String, d.b.c.b_2> next = iterator.next();
      String key = next.getKey();
      String alias = b(key);
      byte index = -1;
      switch(alias) {
        case "__typename":
          index = 0;
          break;
        case "description":
          index = 1;
          break;
        case "title":
          index = 2;
      }

      Object field;
      switch(index) {
        case 0:
          field = i(next.getValue(), key);
          this.e.put(key, field);
          break;
        case 1:
          // description and title are nullable: a d.b.c.c_2 value is stored as null instead of
          // going through i, while __typename is always passed to i.
          field = next.getValue() instanceof d.b.c.c_2 ? null : i(next.getValue(), key);
          this.e.put(key, field);
          break;
        case 2:
          field = next.getValue() instanceof d.b.c.c_2 ? null : i(next.getValue(), key);
          this.e.put(key, field);
          break;
        default:
          throw new SchemaViolationError(this, key, next.getValue());
      }
    }

  }
}
