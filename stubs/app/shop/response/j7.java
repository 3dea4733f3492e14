// Stand-in for the buy SDK's Storefront.ProductPriceRangeQuery, under its R8 name.
package app.shop.response;
public class j7 extends d.d.b.a.f_2<j7> {
    public j7(StringBuilder a) { super(a); }
}
