// Stand-in for the buy SDK's Storefront.CheckoutShippingLineUpdatePayloadQuery, under its R8 name.
package app.shop.response;
public class a2 extends d.d.b.a.f_2<a2> {
    public a2(StringBuilder a) { super(a); }
}
