// Stand-in for the buy SDK's Storefront.MailingAddressQuery, under its R8 name.
package app.shop.response;
public class e5 extends d.d.b.a.f_2<e5> {
    public e5(StringBuilder a) { super(a); b("id"); }
}
