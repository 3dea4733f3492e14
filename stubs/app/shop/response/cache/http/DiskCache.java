// Stand-in for the buy SDK's disk cache store (folder and size); only built when a cache is configured, which this app never does.
package app.shop.response.cache.http;

import java.io.File;

public final class DiskCache {
    /**
     * Arguments ignored; nothing stored.
     */
    public DiskCache(File folder, long maxSize) {
    }
}
