// Stand-in for the buy SDK's Storefront.ImageConnectionQuery, under its R8 name.
package app.shop.response;
public class r4 extends d.d.b.a.f_2<r4> {
    public r4(StringBuilder a) { super(a); }
}
