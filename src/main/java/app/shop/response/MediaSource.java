/*
 * Builds a MediaSource from a reader by walking each entry of reader.k(), matching b(key) against
 * six known names and putting the converted value under the original key in the inherited map e.
 * The first switch turns a name into an index and the second picks the conversion; a name not
 * listed keeps index -1 and throws SchemaViolationError, so one unknown entry stops construction.
 */
package app.shop.response;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.Iterator;
import java.util.Map;

public class MediaSource extends d.d.b.a.a<MediaSource> {
  public MediaSource(d.b.c.d_2 reader) throws SchemaViolationError {
    Iterator<Map.Entry<String, d.b.c.b_2>> iterator = reader.k().iterator();
    while(iterator.hasNext()) {
      Map.Entry<String, d.b.c.b_2> next = iterator.next();
      String key = next.getKey();
      String alias = b(key);
      byte index = -1;
      Object field;
      switch(alias) {
        case "__typename":
          index = 0;
          break;
        case "format":
          index = 2;
          break;
        case "mimeType":
          index = 1;
          break;
        case "width":
          index = 5;
          break;
        case "url":
          index = 4;
          break;
        case "height":
          index = 3;
      }

      // Example: an entry whose alias is "height" gets index 3, so its value goes through g rather
      // than i, as does "width" with index 5; the other four names use i.
      switch(index) {
        case 0:
          field = i(next.getValue(), key);
          this.e.put(key, field);
          break;
        case 1:
          field = i(next.getValue(), key);
          this.e.put(key, field);
          break;
        case 2:
          field = i(next.getValue(), key);
          this.e.put(key, field);
          break;
        case 3:
          field = g(next.getValue(), key);
          this.e.put(key, field);
          break;
        case 4:
          field = i(next.getValue(), key);
          this.e.put(key, field);
          break;
        case 5:
          field = g(next.getValue(), key);
          this.e.put(key, field);
          break;
        default:
          throw new SchemaViolationError(this, key, next.getValue());
      }
    }

  }
}
