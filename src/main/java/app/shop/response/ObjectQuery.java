package app.shop.response;

/**
 * Query builder that adds no fields of its own.
 */
public class ObjectQuery extends d.d.b.a.f_2<ObjectQuery> {
    public ObjectQuery(StringBuilder builder) {
        super(builder);
    }
}
