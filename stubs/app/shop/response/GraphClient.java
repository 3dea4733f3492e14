// Stand-in for the buy SDK's GraphClient: sends the Storefront query and mutation texts to the shop's GraphQL endpoint over OkHttp.
package app.shop.response;

import android.content.Context;
import app.shop.response.cache.http.HttpCache;
import com.shopify.buy3.MutationGraphCall;
import com.shopify.buy3.QueryGraphCall;
import com.shopify.buy3.Storefront.MutationQuery;
import com.shopify.buy3.Storefront.QueryRootQuery;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class GraphClient {
    private final HttpUrl endpointUrl;
    private final OkHttpClient httpClient;

    /** Replies are delivered on OkHttp's threads; the cache policy, cache and dispatcher are not used by this stand-in. */
    public GraphClient(HttpUrl endpointUrl, OkHttpClient httpClient, Object defaultCachePolicy, HttpCache httpCache,
                       ScheduledThreadPoolExecutor dispatcher, Object marker) {
        this.endpointUrl = endpointUrl;
        this.httpClient = httpClient;
    }

    public QueryGraphCall queryGraph(QueryRootQuery query) { return new QueryGraphCall(httpClient, endpointUrl, query.toString()); }

    public MutationGraphCall mutateGraph(MutationQuery query) { return new MutationGraphCall(httpClient, endpointUrl, query.toString()); }

    public static final class GraphClientConfig {
        public final HttpUrl endpointUrl;
        public final String accessToken;
        public final String applicationName;
        public final OkHttpClient httpClient = new OkHttpClient();
        public final CacheSetting cacheProvider = new CacheSetting();

        /** shopDomain is host[:port] of the shop's Storefront server, reached over http. */
        public GraphClientConfig(Context context, String shopDomain, String accessToken, String locale) {
            // Plain http, unlike the buy SDK, which builds an https URL.
            this.endpointUrl = HttpUrl.get("http://" + shopDomain + "/api/" + ApiVersion.CODE + "/graphql");
            this.accessToken = accessToken;
            this.applicationName = context.getPackageName();
        }
    }
}
