// Stand-in for the buy SDK's Storefront.OrderLineItemEdgeQuery, under its R8 name.
package app.shop.response;
public class l6 extends d.d.b.a.f_2<l6> {
    public l6(StringBuilder a) { super(a); }
}
