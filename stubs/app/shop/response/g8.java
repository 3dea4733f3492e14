// Stand-in for the buy SDK's Storefront.ShopQuery, under its R8 name; a = CollectionsArguments, b_2 = ProductsArguments (dead helpers only).
package app.shop.response;
public class g8 extends d.d.b.a.f_2<g8> {
    public g8(StringBuilder a) { super(a); }
    public static class a extends d.d.b.a.b_2 { public final g8 d; public a(g8 d) { super(d.a, true); this.d = d; } }
    public static class b_2 extends d.d.b.a.b_2 { public final g8 d; public b_2(g8 d) { super(d.a, true); this.d = d; } }
}
