// Stand-in for the buy SDK's Storefront.PageConnectionQuery, under its R8 name.
package app.shop.response;
public class q6 extends d.d.b.a.f_2<q6> {
    public q6(StringBuilder a) { super(a); }
}
