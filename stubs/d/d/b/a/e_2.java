// Stand-in for the buy SDK's R8-renamed graphql-support Input factories (a = optional, c = value), over the served Input.
package d.d.b.a;

import com.shopify.graphql.support.Input;

public final class e_2 {
    public static <T> Input<T> a(T value) { return Input.optional(value); }

    public static <T> Input<T> c(T value) { return Input.value(value); }
}
