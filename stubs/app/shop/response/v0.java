// Stand-in for the buy SDK's Storefront.CheckoutCreatePayloadQuery, under its R8 name.
package app.shop.response;
public class v0 extends d.d.b.a.f_2<v0> {
    public v0(StringBuilder a) { super(a); }
}
