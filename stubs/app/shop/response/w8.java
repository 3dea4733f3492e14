// Stand-in for the buy SDK's Storefront.UserErrorQuery, under its R8 name.
package app.shop.response;
public class w8 extends d.d.b.a.f_2<w8> {
    public w8(StringBuilder a) { super(a); }
}
