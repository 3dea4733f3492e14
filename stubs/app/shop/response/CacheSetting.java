// Stand-in for the buy SDK's HTTP cache setting; a plain CacheSetting means no cache, which is all this app configures.
package app.shop.response;

public class CacheSetting {
    public final Object defaultCachePolicy = null;

    public static final class Enabled extends CacheSetting {
        public final long cacheMaxSizeBytes;

        public Enabled(long cacheMaxSizeBytes) {
            this.cacheMaxSizeBytes = cacheMaxSizeBytes;
        }
    }

    public static final class Custom extends CacheSetting {
    }
}
