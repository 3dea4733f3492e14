// Stand-in for the buy SDK's Storefront.CustomerAddressCreatePayloadQuery, under its R8 name.
package app.shop.response;
public class e3 extends d.d.b.a.f_2<e3> {
    public e3(StringBuilder a) { super(a); }
}
