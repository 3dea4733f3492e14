// Stand-in for the buy SDK's cache interceptor; only added when a cache is configured, which this app never does, and it then passes requests through.
package app.shop.response.cache.http;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;

public final class CacheInterceptor implements Interceptor {
    public CacheInterceptor(HttpCache httpCache) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Nothing is ever cached.
        return chain.proceed(chain.request());
    }
}
