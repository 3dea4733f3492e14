// Stand-in for the buy SDK's R8-renamed graphql-support Arguments: a_4 = query text, b = names given, c = no argument yet, a(String) = startArgument.
package d.d.b.a;

public abstract class b_2 {
    public final StringBuilder a_4;
    public final java.util.Set<String> b = new java.util.HashSet<>();
    public boolean c;

    protected b_2(StringBuilder query, boolean first) { a_4 = query; c = first; }

    public void a(String name) {
        if (!b.add(name)) throw new RuntimeException("Already specified argument " + name);
        if (c) { c = false; a_4.append('('); } else a_4.append(',');
        a_4.append(name).append(':');
    }

    public static void end(b_2 args) { if (!args.c) args.a_4.append(')'); }
}
