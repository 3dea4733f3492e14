// Stand-in for the buy SDK's Storefront.ArticleQuery, under its R8 name.
package app.shop.response;
public class z extends d.d.b.a.f_2<z> {
    public z(StringBuilder a) { super(a); b("id"); }
}
