// Stand-in for the buy SDK's Storefront.MailingAddressConnectionQuery, under its R8 name.
package app.shop.response;
public class z4 extends d.d.b.a.f_2<z4> {
    public z4(StringBuilder a) { super(a); }
}
