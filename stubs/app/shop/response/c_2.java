// Stand-in for the buy SDK's GraphCallResult under its R8 name: b_2 = Success (a = the reply), a = Failure (a = the error).
package app.shop.response;

import com.shopify.buy3.GraphCallResult;
import com.shopify.buy3.GraphError;

public abstract class c_2<T> {
    public static <T> c_2<T> of(GraphCallResult<T> result) {
        if (result instanceof GraphCallResult.Success) {
            return new b_2<>(new i_2<>(((GraphCallResult.Success<T>) result).response.data));
        }
        return new a<>(((GraphCallResult.Failure<T>) result).error);
    }

    public static final class b_2<T> extends c_2<T> {
        public final i_2<T> a;

        public b_2(i_2<T> a) { this.a = a; }
    }

    public static final class a<T> extends c_2<T> {
        public final GraphError a;

        public a(GraphError a) { this.a = a; }
    }
}
