// Stand-in for the buy SDK's R8-renamed graphql-support Query base, with the members R8 made public: a = query text, b = first selection, b(String) = startField.
package d.d.b.a;

public abstract class f_2<T extends f_2> {
    public final StringBuilder a;
    public boolean b = true;

    protected f_2(StringBuilder a) { this.a = a; }

    public static void a(StringBuilder sb, String s) { com.shopify.graphql.support.Query.appendQuotedString(sb, s); }

    @SuppressWarnings("unchecked")
    public T b(String field) {
        if (b) b = false; else a.append(',');
        a.append(field);
        return (T) this;
    }

    @Override public String toString() { return a.toString(); }
}
