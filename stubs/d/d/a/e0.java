// Stand-in for the buy SDK's Storefront.AvailableShippingRatesQuery, under its R8 name.
package d.d.a;
public class e0 extends d.d.b.a.f_2<e0> {
    public e0(StringBuilder a) { super(a); }
}
