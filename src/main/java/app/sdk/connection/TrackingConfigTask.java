/*
 * Callable that reads the string stored under "sdk:config:extra:tracking" in the owner's storage,
 * or an empty string when none is stored.
 */
package app.sdk.connection;

import java.util.concurrent.Callable;

public final class TrackingConfigTask implements Callable {

    public final ConfigRepository owner;

    @Override
    public String call() {
        return owner.storage.getString("sdk:config:extra:tracking", "");
    }

    public TrackingConfigTask(ConfigRepository repository) {
        this.owner = repository;
    }


}
