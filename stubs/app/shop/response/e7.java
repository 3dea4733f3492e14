// Stand-in for the buy SDK's Storefront.ProductEdgeQuery, under its R8 name; c = node(def).
package app.shop.response;
public class e7 extends d.d.b.a.f_2<e7> {
    public e7(StringBuilder a) { super(a); }
    public e7 c(l7 def) { b("node"); a.append('{'); def.a(new k7(a)); a.append('}'); return this; }
}
