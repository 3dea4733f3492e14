// Stand-in for the buy SDK's Storefront.OrderQuery, under its R8 name (ctor selects id); a = LineItemsArguments.
package app.shop.response;
public class n6 extends d.d.b.a.f_2<n6> {
    public n6(StringBuilder a) { super(a); b("id"); }
    public static class a extends d.d.b.a.b_2 { public final n6 d; public a(n6 d) { super(d.a, true); this.d = d; } }
}
