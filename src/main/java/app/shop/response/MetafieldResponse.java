/*
 * Builds a metafield record from a parsed field set, converting each entry by its name. Timestamps
 * go through DateTimeParser, the id becomes a d.d.b.a.d_2, valueType becomes a MetafieldValueType,
 * and parentResource becomes one of three response classes picked by its type name. Text fields
 * are stored as given, and description may be null. Each result goes into e under the original
 * key, and a name outside the handled set throws SchemaViolationError.
 */
package app.shop.response;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.Map;

public class MetafieldResponse extends d.d.b.a.a<MetafieldResponse> implements MailingAddressFields {
    public MetafieldResponse(d.b.c.d_2 fields) throws SchemaViolationError {
        for (Map.Entry<String, d.b.c.b_2> field : fields.k()) {
            String key = field.getKey();
            String fieldName = b(key);
            switch (fieldName) {
                case "__typename": {
                    e.put(key, i(field.getValue(), key));
                    break;
                }
                case "updatedAt": {
                    // updatedAt and createdAt share this parse path, and any exception from
                    // DateTimeParser.parse propagates out of the constructor.
                    e.put(key, DateTimeParser.parse(i(field.getValue(), key)));
                    break;
                }
                case "description": {
                    String description = null;
                    // A d.b.c.c_2 value leaves description null; any other value is passed to i.
                    if (!(field.getValue() instanceof d.b.c.c_2)) {
                        description = i(field.getValue(), key);
                    }
                    e.put(key, description);
                    break;
                }
                case "valueType": {
                    MetafieldValueType valueType = null;
                    String value = i(field.getValue(), key);
                    // Only a null string leaves valueType null. A non-null string matching none of
                    // the three names, for example "BOOLEAN", maps to UNKNOWN_VALUE rather than
                    // failing.
                    if (value != null) {
                        switch (value) {
                            case "STRING":
                                valueType = MetafieldValueType.STRING;
                                break;
                            case "INTEGER":
                                valueType = MetafieldValueType.INTEGER;
                                break;
                            case "JSON_STRING":
                                valueType = MetafieldValueType.JSON_STRING;
                                break;
                            default:
                                valueType = MetafieldValueType.UNKNOWN_VALUE;
                                break;
                        }
                    }
                    e.put(key, valueType);
                    break;
                }
                case "id": {
                    // The id text is wrapped in a d.d.b.a.d_2 rather than stored as a plain
                    // string.
                    e.put(key, new d.d.b.a.d_2(i(field.getValue(), key)));
                    break;
                }
                case "key": {
                    e.put(key, i(field.getValue(), key));
                    break;
                }
                case "value": {
                    e.put(key, i(field.getValue(), key));
                    break;
                }
                case "createdAt": {
                    e.put(key, DateTimeParser.parse(i(field.getValue(), key)));
                    break;
                }
                case "namespace": {
                    e.put(key, i(field.getValue(), key));
                    break;
                }
                case "parentResource": {
                    d.b.c.d_2 resource = h(field.getValue(), key);
                    // The concrete resource type is chosen by its __typename
                    String typeName = resource.m("__typename").j();
                    Object parent;
                    // Matching is exact and case-sensitive. "ProductVariant" and "Product" get
                    // their own classes, and any other name, such as "Collection", falls back to
                    // UnknownParentResourceResponse, so an unlisted name does not throw at this
                    // switch.
                    switch (typeName) {
                        case "ProductVariant":
                            parent = new ProductVariantResponse(resource);
                            break;
                        case "Product":
                            parent = new ProductResponse(resource);
                            break;
                        default:
                            parent = new UnknownParentResourceResponse(resource);
                            break;
                    }
                    e.put(key, parent);
                    break;
                }
                default:
                    throw new SchemaViolationError(this, key, field.getValue());
            }
        }
    }
}
