// Stand-in for the buy SDK's Storefront.PageQuery, under its R8 name.
package app.shop.response;
public class u6 extends d.d.b.a.f_2<u6> {
    public u6(StringBuilder a) { super(a); b("id"); }
}
