// Stand-in for the buy SDK's Storefront.ProductVariantEdgeQuery, under its R8 name.
package app.shop.response;
public class r7 extends d.d.b.a.f_2<r7> {
    public r7(StringBuilder a) { super(a); }
}
