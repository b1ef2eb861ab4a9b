// Stand-in for the VPN SDK (stubs/): the SDK's stored configuration.
package app.sdk.connection;

import android.content.SharedPreferences;

import app.sdk.tasks.Task;

public class ConfigRepository {
    public final SharedPreferences storage;

    public ConfigRepository(SharedPreferences storage) {
        this.storage = storage;
    }

    /** Task of the stored tracking config. */
    public Task trackingConfig() {
        return Task.call(new TrackingConfigTask(this), Task.BACKGROUND_EXECUTOR);
    }
}
