// Stand-in for the buy SDK's Storefront.OrderConnectionQuery, under its R8 name.
package app.shop.response;
public class c6 extends d.d.b.a.f_2<c6> {
    public c6(StringBuilder a) { super(a); }
}
