// Stand-in for the buy SDK's Storefront.NodeQuery, under its R8 name.
package app.shop.response;
public class y5 extends d.d.b.a.f_2<y5> {
    public y5(StringBuilder a) { super(a); b("__typename"); }
}
