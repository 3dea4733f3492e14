// Stand-in for the buy SDK's Storefront.MailingAddressEdgeQuery, under its R8 name.
package app.shop.response;
public class c5 extends d.d.b.a.f_2<c5> {
    public c5(StringBuilder a) { super(a); }
}
