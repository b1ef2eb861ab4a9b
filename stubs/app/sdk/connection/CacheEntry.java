// Stand-in for the VPN SDK (stubs/): a cached value and when it was stored.
package app.sdk.connection;

public class CacheEntry {
    public final Object value;
    public final long storedAt;

    public CacheEntry(Object value, long storedAt) {
        this.value = value;
        this.storedAt = storedAt;
    }

    public boolean expired(Options options) {
        return System.currentTimeMillis() - storedAt > options.defaults.ttlMs;
    }

    public static class Options {
        public final Defaults defaults;
        /** How long a load may take. */
        public final long timeout;

        public Options(Defaults defaults, long timeout) {
            this.defaults = defaults;
            this.timeout = timeout;
        }
    }
}
