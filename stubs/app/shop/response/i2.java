// Stand-in for the buy SDK's Storefront.CollectionQuery, under its R8 name (ctor selects id); a = ProductsArguments.
package app.shop.response;
public class i2 extends d.d.b.a.f_2<i2> {
    public i2(StringBuilder a) { super(a); b("id"); }
    public static class a extends d.d.b.a.b_2 { public final i2 d; public a(i2 d) { super(d.a, true); this.d = d; } }
}
