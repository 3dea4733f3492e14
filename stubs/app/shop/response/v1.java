// Stand-in for the buy SDK's Storefront.CheckoutQuery, under its R8 name.
package app.shop.response;
public class v1 extends d.d.b.a.f_2<v1> {
    public v1(StringBuilder a) { super(a); b("id"); }
}
