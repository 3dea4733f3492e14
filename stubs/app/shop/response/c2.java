// Stand-in for the buy SDK's Storefront.CheckoutUserErrorQuery, under its R8 name.
package app.shop.response;
public class c2 extends d.d.b.a.f_2<c2> {
    public c2(StringBuilder a) { super(a); }
}
