// Stand-in for the buy SDK's Storefront.CustomerQuery, under its R8 name; c = addresses(argsDef, def); a/b_2 = AddressesArguments(+Definition), c_2 = OrdersArguments.
package app.shop.response;
public class p3 extends d.d.b.a.f_2<p3> {
    public p3(StringBuilder a) { super(a); }
    public p3 c(b_2 argsDef, a5 def) { b("addresses"); a args = new a(this); argsDef.a(args); d.d.b.a.b_2.end(args); a.append('{'); def.a(new z4(this.a)); a.append('}'); return this; }
    public static class a extends d.d.b.a.b_2 { public final p3 this$0; public a(p3 o) { super(o.a, true); this$0 = o; } }
    public interface b_2 { void a(a args); }
    public static class c_2 extends d.d.b.a.b_2 { public final p3 d; public c_2(p3 o) { super(o.a, true); d = o; } }
}
