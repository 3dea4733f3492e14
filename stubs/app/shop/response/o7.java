// Stand-in for the buy SDK's Storefront.ProductVariantConnectionQuery, under its R8 name.
package app.shop.response;
public class o7 extends d.d.b.a.f_2<o7> {
    public o7(StringBuilder a) { super(a); }
}
