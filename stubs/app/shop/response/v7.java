// Stand-in for the buy SDK's Storefront.ProductVariantQuery, under its R8 name (ctor selects id); c = image(def).
package app.shop.response;
public class v7 extends d.d.b.a.f_2<v7> {
    public v7(StringBuilder a) { super(a); b("id"); }
    public v7 c(w4 def) { b("image"); a.append('{'); def.a(new v4(a)); a.append('}'); return this; }
}
