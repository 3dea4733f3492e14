// Stand-in for the buy SDK's Storefront.ProductConnectionQuery, under its R8 name.
package app.shop.response;
public class c7 extends d.d.b.a.f_2<c7> {
    public c7(StringBuilder a) { super(a); }
}
