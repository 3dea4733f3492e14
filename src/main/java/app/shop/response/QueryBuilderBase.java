package app.shop.response;

public class QueryBuilderBase extends d.d.b.a.f_2<QueryBuilderBase> {
    /**
     * Protected. It passes null where StringQueryBuilder passes a StringBuilder.
     */
    protected QueryBuilderBase() {
        super(null);
    }
}
