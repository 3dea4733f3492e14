// Stand-in for the buy SDK's Storefront.CollectionConnectionQuery, under its R8 name.
package app.shop.response;
public class f2 extends d.d.b.a.f_2<f2> {
    public f2(StringBuilder a) { super(a); }
}
