package app.shop.response;

public class StringQueryBuilder extends d.d.b.a.f_2<StringQueryBuilder> {
    /**
     * Hands the given builder to the base constructor.
     */
    public StringQueryBuilder(StringBuilder sb) {
        super(sb);
    }
}
