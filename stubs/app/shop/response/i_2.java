// Stand-in for the buy SDK's GraphResponse under its R8 name: b = the parsed "data".
package app.shop.response;

public class i_2<T> {
    public final T b;

    public i_2(T b) { this.b = b; }
}
