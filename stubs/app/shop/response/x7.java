// Stand-in for the buy SDK's Storefront.QueryRootQuery, under its R8 name: c=customer(token,def), d=shop(def); a/b_2 = Articles/PagesArguments (only in dead helpers).
package app.shop.response;
public class x7 extends d.d.b.a.f_2<x7> {
    public x7(StringBuilder a) { super(a); }
    public x7 c(String customerAccessToken, q3 def) { b("customer"); a.append("(customerAccessToken:"); d.d.b.a.f_2.a(a, customerAccessToken.toString()); a.append(')'); a.append('{'); def.define(new p3(a)); a.append('}'); return this; }
    public x7 d(h8 def) { b("shop"); a.append('{'); def.a(new g8(a)); a.append('}'); return this; }
    public static class a extends d.d.b.a.b_2 { public final x7 d; public a(x7 d) { super(d.a, true); this.d = d; } }
    public static class b_2 extends d.d.b.a.b_2 { public final x7 d; public b_2(x7 d) { super(d.a, true); this.d = d; } }
}
