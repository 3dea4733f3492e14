// Stand-in for the buy SDK's Storefront.CheckoutDiscountCodeApplyV2PayloadQuery, under its R8 name.
package app.shop.response;
public class d1 extends d.d.b.a.f_2<d1> {
    public d1(StringBuilder a) { super(a); }
}
