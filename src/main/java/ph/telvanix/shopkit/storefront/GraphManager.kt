/*
 * Builds a Storefront GraphClient by hand from a default-configured client config, adding a
 * request header interceptor and, when enabled, a disk HTTP cache. init must run before
 * graphClient is read, since the lateinit property throws until it is set. The cache folder, the
 * client's interceptor chain and the executor all come from the same config, so a different domain
 * or key yields a different cache directory.
 */
package ph.telvanix.shopkit.storefront

import android.content.Context
import app.shop.response.CacheSetting
import app.shop.response.DefaultConfigure
import app.shop.response.ExecutorThreadFactory
import app.shop.response.GraphClient
import app.shop.response.HeaderInterceptor
import app.shop.response.cache.http.CacheInterceptor
import app.shop.response.cache.http.DiskCache
import app.shop.response.cache.http.HttpCache
import okio.ByteString
import java.io.File
import java.nio.charset.Charset
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

class GraphManager() {
    lateinit var graphClient: GraphClient private set

    fun init(context: Context, shopDomain: String, apiKey: String) {
        val config = GraphClient.GraphClientConfig(context, shopDomain, apiKey, null)
        DefaultConfigure.INSTANCE.invoke(config)

        // Only the Enabled setting builds a cache; any setting other than Enabled or Custom leaves
        // httpCache null, so no cache interceptor is added.
        val httpCache: HttpCache? = when (val cacheSetting = config.cacheProvider) {
            is CacheSetting.Enabled -> {
                // the cache folder is named after an MD5 hash of the endpoint and client settings
                val cacheKey = StringBuilder().append(config.endpointUrl).append("/").append("5.0.0").append("/")
                    .append(config.accessToken).append("/").append(null as String?).toString()
                val bytes = cacheKey.toByteArray(Charset.forName("UTF-8"))
                val cacheFileName = ByteString.of(*bytes).md5().hex()
                val cacheFolder = File(context.cacheDir, cacheFileName)
                HttpCache(DiskCache(cacheFolder, cacheSetting.cacheMaxSizeBytes))
            }
            is CacheSetting.Custom -> throw NullPointerException()
            else -> null
        }

        val baseClient = config.httpClient
        val applicationName = config.applicationName
        val accessToken = config.accessToken
        // The header interceptor goes in first and the cache interceptor is appended after it, so
        // headers are set before the cache interceptor sees each request.
        var httpClient = baseClient.newBuilder()
            .addInterceptor(HeaderInterceptor(applicationName, accessToken, null))
            .build()
        if (httpCache != null) {
            httpClient = httpClient.newBuilder().addInterceptor(CacheInterceptor(httpCache)).build()
        }

        val endpointUrl = config.endpointUrl
        val defaultCachePolicy = config.cacheProvider.defaultCachePolicy
        // One core thread; because core-thread timeout is enabled, it ends after one idle second
        // instead of lingering.
        val executor = ScheduledThreadPoolExecutor(1, ExecutorThreadFactory.INSTANCE)
        executor.setKeepAliveTime(1L, TimeUnit.SECONDS)
        executor.allowCoreThreadTimeOut(true)
        graphClient = GraphClient(endpointUrl, httpClient, defaultCachePolicy, httpCache, executor, null)
    }

    /**
     * The JvmName avoids a clash with the property's generated getter of the same JVM signature;
     * Java callers use graphClientForJava.
     */
    @JvmName("graphClientForJava") fun getGraphClient(): GraphClient {
        return this.graphClient
    }
}
