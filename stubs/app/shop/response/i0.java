// Stand-in for the buy SDK's Storefront.BlogQuery, under its R8 name.
package app.shop.response;
public class i0 extends d.d.b.a.f_2<i0> {
    public i0(StringBuilder a) { super(a); b("id"); }
}
