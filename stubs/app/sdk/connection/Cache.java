// Stand-in for the VPN SDK (stubs/): keeps loaded values by key until they expire.
package app.sdk.connection;

import app.sdk.tasks.Task;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Cache {
    public final Map<String, CacheEntry> entries = new ConcurrentHashMap<>();

    public Task load(final String key, CredentialsLoader loader, Object param, final CacheEntry.Options options) {
        CacheEntry entry = entries.get(key);
        if (entry != null && !entry.expired(options)) {
            return Task.forResult(entry.value);
        }
        return loader.load(param, options.timeout).continueWith(task -> {
            if (task.isFaulted()) {
                throw task.getError();
            }
            entries.put(key, new CacheEntry(task.getResult(), System.currentTimeMillis()));
            return task.getResult();
        }, Task.CALLBACK_EXECUTOR, null);
    }
}
