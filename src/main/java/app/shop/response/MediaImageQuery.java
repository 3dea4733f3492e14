/*
 * Reads a media image record: its type name, a MediaContentType, an id and three nullable fields,
 * alt, previewImage and image. The nullable fields share the value local, which starts as null on
 * each pass, so a d.b.c.c_2 value stores null; the other fields are converted without that check.
 * Unknown keys throw SchemaViolationError, and all throwables leave unchanged through
 * rethrowUnchecked.
 */
package app.shop.response;

import com.shopify.graphql.support.SchemaViolationError;

import java.util.Map;

/**
 * Media image response, filled from the fields of a JSON object.
 */
public class MediaImageQuery extends d.d.b.a.a<MediaImageQuery> implements Node {
    public MediaImageQuery(d.b.c.d_2 reader) {
        try {
            for (Map.Entry<String, d.b.c.b_2> field : reader.k()) {
                // Declared inside the loop, so a null stored for alt can never pick up an Image
                // built for an earlier field.
                Object value = null;
                String key = field.getKey();
                String responseKey = b(key);

                switch (responseKey) {

                    case "__typename": {
                        e.put(key, i(field.getValue(), key));
                        break;
                    }

                    case "mediaContentType": {
                        // MediaContentType.fromString gets the i result directly, with no
                        // d.b.c.c_2 check first.
                        e.put(key, MediaContentType.fromString(i(field.getValue(), key)));
                        break;
                    }

                    case "alt": {
                        if (!(field.getValue() instanceof d.b.c.c_2))
                            value = i(field.getValue(), key);

                        e.put(key, value);
                        break;
                    }

                    case "id": {
                        e.put(key, new d.d.b.a.d_2(i(field.getValue(), key)));
                        break;
                    }

                    case "previewImage": {
                        // previewImage and image both build an Image from h(...), but each decides
                        // on null from its own value.
                        if (!(field.getValue() instanceof d.b.c.c_2))
                            value = new Image(h(field.getValue(), key));

                        e.put(key, value);
                        break;
                    }

                    case "image": {
                        if (!(field.getValue() instanceof d.b.c.c_2))
                            value = new Image(h(field.getValue(), key));

                        e.put(key, value);
                        break;
                    }

                    default: {
                        throw new SchemaViolationError(this, key, field.getValue());
                    }

                }
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    // Lets a checked exception pass through a constructor that does not declare it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
