// Stand-in for the buy SDK's Storefront.PageEdgeQuery, under its R8 name.
package app.shop.response;
public class s6 extends d.d.b.a.f_2<s6> {
    public s6(StringBuilder a) { super(a); }
}
