// Stand-in for the buy SDK's Storefront.ProductQuery, under its R8 name (ctor selects id); c=description(), d=images(argsDef,def), e=variants(argsDef,def).
package app.shop.response;
public class k7 extends d.d.b.a.f_2<k7> {
    public k7(StringBuilder a) { super(a); b("id"); }
    public k7 c() { b("description"); return this; }
    public k7 d(b_2 argsDef, s4 def) { b("images"); a args = new a(this.a); argsDef.a(args); d.d.b.a.b_2.end(args); this.a.append('{'); def.a(new r4(this.a)); this.a.append('}'); return this; }
    public k7 e(d_2 argsDef, p7 def) { b("variants"); c_2 args = new c_2(this.a); argsDef.a(args); d.d.b.a.b_2.end(args); this.a.append('{'); def.a(new o7(this.a)); this.a.append('}'); return this; }
    public static class a extends d.d.b.a.b_2 { public a(StringBuilder q) { super(q, true); } public a b(Integer v) { if (v != null) { a("first"); a_4.append(v); } return this; } }
    public interface b_2 { void a(a args); }
    public static class c_2 extends d.d.b.a.b_2 { public c_2(StringBuilder q) { super(q, true); } public c_2 b(Integer v) { if (v != null) { a("first"); a_4.append(v); } return this; } }
    public interface d_2 { void a(c_2 args); }
}
