// Stand-in for the buy SDK's Storefront.CollectionEdgeQuery, under its R8 name.
package app.shop.response;
public class h2 extends d.d.b.a.f_2<h2> {
    public h2(StringBuilder a) { super(a); }
}
