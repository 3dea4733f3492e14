// Stand-in for the buy SDK's Storefront.OrderEdgeQuery, under its R8 name.
package app.shop.response;
public class e6 extends d.d.b.a.f_2<e6> {
    public e6(StringBuilder a) { super(a); }
}
