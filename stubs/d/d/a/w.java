// Stand-in for the buy SDK's Storefront.ArticleConnectionQuery, under its R8 name.
package d.d.a;
public class w extends d.d.b.a.f_2<w> {
    public w(StringBuilder a) { super(a); }
}
