// Stand-in for the buy SDK's Storefront.CheckoutShippingAddressUpdatePayloadQuery, under its R8 name.
package app.shop.response;
public class x1 extends d.d.b.a.f_2<x1> {
    public x1(StringBuilder a) { super(a); }
}
