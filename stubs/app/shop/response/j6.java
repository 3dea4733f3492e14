// Stand-in for the buy SDK's Storefront.OrderLineItemConnectionQuery, under its R8 name.
package app.shop.response;
public class j6 extends d.d.b.a.f_2<j6> {
    public j6(StringBuilder a) { super(a); }
}
