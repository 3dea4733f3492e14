// Stand-in for the buy SDK's Storefront.ArticleEdgeQuery, under its R8 name.
package app.shop.response;
public class y extends d.d.b.a.f_2<y> {
    public y(StringBuilder a) { super(a); }
}
