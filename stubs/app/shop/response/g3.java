// Stand-in for the buy SDK's Storefront.CustomerAddressDeletePayloadQuery, under its R8 name.
package app.shop.response;
public class g3 extends d.d.b.a.f_2<g3> {
    public g3(StringBuilder a) { super(a); }
}
