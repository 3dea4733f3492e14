// Stand-in for the buy SDK's Storefront.CustomerUserErrorQuery, under its R8 name.
package app.shop.response;
public class y3 extends d.d.b.a.f_2<y3> {
    public y3(StringBuilder a) { super(a); }
}
