// Stand-in for the buy SDK's Storefront.CustomerAddressUpdatePayloadQuery, under its R8 name.
package app.shop.response;
public class i3 extends d.d.b.a.f_2<i3> {
    public i3(StringBuilder a) { super(a); }
}
