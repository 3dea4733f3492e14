// Stand-in for the buy SDK's HTTP cache over a DiskCache; only built when a cache is configured, which this app never does.
package app.shop.response.cache.http;

public final class HttpCache {
    /**
     * Store ignored.
     */
    public HttpCache(DiskCache store) {
    }
}
