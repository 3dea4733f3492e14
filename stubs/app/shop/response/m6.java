// Stand-in for the buy SDK's Storefront.OrderLineItemQuery, under its R8 name.
package app.shop.response;
public class m6 extends d.d.b.a.f_2<m6> {
    public m6(StringBuilder a) { super(a); }
}
