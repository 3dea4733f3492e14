// Stand-in for the buy SDK's mutation call under its R8 name: M(callback) = enqueue, with the result in the R8-named classes c_2/i_2.
package d.d.a.c9;

import app.shop.response.c_2;
import com.shopify.buy3.MutationGraphCall;
import com.shopify.buy3.Storefront;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class e_2 extends MutationGraphCall {
    public e_2(OkHttpClient httpClient, HttpUrl endpointUrl, String query) {
        super(httpClient, endpointUrl, query);
    }

    public void M(Function1<? super c_2<Storefront.Mutation>, Unit> callback) {
        enqueue(result -> callback.invoke(c_2.of(result)));
    }
}
