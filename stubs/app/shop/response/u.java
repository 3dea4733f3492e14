// Stand-in for the buy SDK's Storefront.ArticleAuthorQuery, under its R8 name.
package app.shop.response;
public class u extends d.d.b.a.f_2<u> {
    public u(StringBuilder a) { super(a); }
}
