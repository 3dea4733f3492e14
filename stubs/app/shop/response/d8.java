// Stand-in for the buy SDK's Storefront.ShippingRateQuery, under its R8 name.
package app.shop.response;
public class d8 extends d.d.b.a.f_2<d8> {
    public d8(StringBuilder a) { super(a); }
}
