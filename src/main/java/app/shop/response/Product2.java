/*
 * Holds one product read from a response: the reader constructor walks every entry of reader.k(),
 * maps b(key) to an index from 0 to 25, converts the value by that index and puts it under the
 * original key in map e. The getters fetch six of those fields through a by name and cast them to
 * the expected type. Nested objects become their own response classes built from h of the value,
 * so parsing recurses down the tree, and lists are built element by element. An unmatched name
 * throws SchemaViolationError and stops construction.
 */
package app.shop.response;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Product2 extends d.d.b.a.a<Product2> implements MailingAddressFields {
  /**
   * Creates an instance without reading any response, so no field is parsed here.
   */
  public Product2() {
  }

  /**
   * The getters cast what a returns for the given name; a null passes the cast, while a value of
   * another type throws ClassCastException.
   */
  public Boolean getAvailableForSale() {
    return (Boolean) a("availableForSale");
  }

  public ImageConnection getImages() {
    return (ImageConnection) a("images");
  }

  public ProductPriceRange getPriceRange() {
    return (ProductPriceRange) a("priceRange");
  }

  public String getTitle() {
    return (String) a("title");
  }

  public ProductVariantConnection getVariants() {
    return (ProductVariantConnection) a("variants");
  }

  public String getVendor() {
    return (String) a("vendor");
  }

  public Product2(d.b.c.d_2 reader) throws SchemaViolationError {
    Iterator<Map.Entry<String, d.b.c.b_2>> iterator = reader.k().iterator();
    while(iterator.hasNext()) {
      Map.Entry<String, d.b.c.b_2> next = iterator.next();
      String key = next.getKey();
      String alias = b(key);
      // Starts at -1 so a name matched by no case below reaches the default branch and throws.
      byte index = -1;
      Object field;
      switch(alias) {
        case "__typename":
          index = 0;
          break;
        case "updatedAt":
          index = 1;
          break;
        case "description":
          index = 2;
          break;
        case "onlineStoreUrl":
          index = 3;
          break;
        case "productType":
          index = 4;
          break;
        case "priceRange":
          index = 5;
          break;
        case "variants":
          index = 6;
          break;
        case "options":
          index = 7;
          break;
        case "handle":
          index = 8;
          break;
        case "totalInventory":
          index = 9;
          break;
        case "images":
          index = 10;
          break;
        case "presentmentPriceRanges":
          index = 11;
          break;
        case "metafield":
          index = 12;
          break;
        case "vendor":
          index = 13;
          break;
        case "publishedAt":
          index = 14;
          break;
        case "id":
          index = 15;
          break;
        case "tags":
          index = 16;
          break;
        case "media":
          index = 17;
          break;
        case "title":
          index = 18;
          break;
        case "compareAtPriceRange":
          index = 19;
          break;
        case "createdAt":
          index = 20;
          break;
        case "descriptionHtml":
          index = 21;
          break;
        case "availableForSale":
          index = 22;
          break;
        case "variantBySelectedOptions":
          index = 23;
          break;
        case "metafields":
          index = 24;
          break;
        case "collections":
          index = 25;
          break;
      }

      switch(index) {
        case 0:
          field = i(next.getValue(), key);
          this.e.put(key, field);
          break;
        case 1:
          // updatedAt, publishedAt and createdAt all pass the text from i through
          // DateTimeParser.parse and store its result rather than the raw string.
          field = DateTimeParser.parse(i(next.getValue(), key));
          this.e.put(key, field);
          break;
        case 2:
          field = i(next.getValue(), key);
          this.e.put(key, field);
          break;
        case 3:
          // Nullable field: when the value is a d.b.c.c_2 the entry is put with a null value
          // instead of being converted, so the key is still added; the same check guards
          // totalInventory, metafield and variantBySelectedOptions.
          field = next.getValue() instanceof d.b.c.c_2 ? null : i(next.getValue(), key);
          this.e.put(key, field);
          break;
        case 4:
          field = i(next.getValue(), key);
          this.e.put(key, field);
          break;
        case 5:
          field = new ProductPriceRange(h(next.getValue(), key));
          this.e.put(key, field);
          break;
        case 6:
          field = new ProductVariantConnection(h(next.getValue(), key));
          this.e.put(key, field);
          break;
        case 7:
          // Each element of d's result becomes a ProductOption built from h of that element, and
          // each is passed the outer key rather than an index; the whole list is built before the
          // put, and no elements gives an empty list.
          List<ProductOption> options = new ArrayList();
          Iterator optionElements = d(next.getValue(), key).iterator();

          while(optionElements.hasNext()) {
            d.b.c.b_2 element = (d.b.c.b_2)optionElements.next();
            options.add(new ProductOption(h(element, key)));
          }

          field = options;
          this.e.put(key, field);
          break;
        case 8:
          field = i(next.getValue(), key);
          this.e.put(key, field);
          break;
        case 9:
          field = next.getValue() instanceof d.b.c.c_2 ? null : g(next.getValue(), key);
          this.e.put(key, field);
          break;
        case 10:
          field = new ImageConnection(h(next.getValue(), key));
          this.e.put(key, field);
          break;
        case 11:
          field = new ProductPriceRangeConnection(h(next.getValue(), key));
          this.e.put(key, field);
          break;
        case 12:
          field = next.getValue() instanceof d.b.c.c_2 ? null : new Metafield(h(next.getValue(), key));
          this.e.put(key, field);
          break;
        case 13:
          field = i(next.getValue(), key);
          this.e.put(key, field);
          break;
        case 14:
          field = DateTimeParser.parse(i(next.getValue(), key));
          this.e.put(key, field);
          break;
        case 15:
          // The id text from i is wrapped in d.d.b.a.d_2 instead of being stored as a plain
          // string, unlike the other text fields.
          field = new d.d.b.a.d_2(i(next.getValue(), key));
          this.e.put(key, field);
          break;
        case 16:
          // Same per-element pattern as options, but each element stays the String from i, giving
          // a List<String> of tags.
          List<String> tags = new ArrayList();
          Iterator tagElements = d(next.getValue(), key).iterator();

          while(tagElements.hasNext()) {
            d.b.c.b_2 element = (d.b.c.b_2)tagElements.next();
            tags.add(i(element, key));
          }

          field = tags;
          this.e.put(key, field);
          break;
        case 17:
          field = new MediaConnection(h(next.getValue(), key));
          this.e.put(key, field);
          break;
        case 18:
          field = i(next.getValue(), key);
          this.e.put(key, field);
          break;
        case 19:
          // compareAtPriceRange reuses ProductPriceRange, the same type built for priceRange at
          // index 5.
          field = new ProductPriceRange(h(next.getValue(), key));
          this.e.put(key, field);
          break;
        case 20:
          field = DateTimeParser.parse(i(next.getValue(), key));
          this.e.put(key, field);
          break;
        case 21:
          field = i(next.getValue(), key);
          this.e.put(key, field);
          break;
        case 22:
          // availableForSale is the only field read through e(...), which lines up with the
          // Boolean cast in getAvailableForSale.
          field = e(next.getValue(), key);
          this.e.put(key, field);
          break;
        case 23:
          field = next.getValue() instanceof d.b.c.c_2 ? null : new ProductVariant(h(next.getValue(), key));
          this.e.put(key, field);
          break;
        case 24:
          field = new MetafieldConnection(h(next.getValue(), key));
          this.e.put(key, field);
          break;
        case 25:
          field = new CollectionConnection(h(next.getValue(), key));
          this.e.put(key, field);
          break;
        default:
          // Reached only with index -1, that is an alias none of the 26 names match; construction
          // stops at that entry, with earlier entries already put.
          throw new SchemaViolationError(this, key, next.getValue());
      }
    }

  }
}
