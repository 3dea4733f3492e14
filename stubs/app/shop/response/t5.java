// Stand-in for the buy SDK's Storefront.MoneyV2Query, under its R8 name.
package app.shop.response;
public class t5 extends d.d.b.a.f_2<t5> {
    public t5(StringBuilder a) { super(a); }
}
