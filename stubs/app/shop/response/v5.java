// Stand-in for the buy SDK's Storefront.MutationQuery, under its R8 name: c = checkoutCreate(input, def).
package app.shop.response;
public class v5 extends d.d.b.a.f_2<v5> {
    public v5(StringBuilder a) { super(a); }
    public v5 c(t0 input, w0 def) { b("checkoutCreate"); a.append("(input:"); input.a(a); a.append(')'); a.append('{'); def.a(new v0(a)); a.append('}'); return this; }
}
