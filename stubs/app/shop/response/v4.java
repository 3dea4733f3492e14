// Stand-in for the buy SDK's Storefront.ImageQuery, under its R8 name.
package app.shop.response;
public class v4 extends d.d.b.a.f_2<v4> {
    public v4(StringBuilder a) { super(a); }
}
