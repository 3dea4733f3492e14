// Stand-in for the buy SDK's Storefront.CheckoutEmailUpdatePayloadQuery, under its R8 name.
package app.shop.response;
public class g1 extends d.d.b.a.f_2<g1> {
    public g1(StringBuilder a) { super(a); }
}
