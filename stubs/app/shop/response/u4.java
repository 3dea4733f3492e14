// Stand-in for the buy SDK's Storefront.ImageEdgeQuery, under its R8 name.
package app.shop.response;
public class u4 extends d.d.b.a.f_2<u4> {
    public u4(StringBuilder a) { super(a); }
}
