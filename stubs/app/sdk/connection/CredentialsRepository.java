// Stand-in for the VPN SDK (stubs/): loads session credentials through its cache.
package app.sdk.connection;

import app.sdk.api.client.store.CredentialsStore;
import app.sdk.core.ValueProvider;
import app.sdk.tasks.Task;

public class CredentialsRepository {
    public final Cache cache = new Cache();
    public final Backend backend;
    /** A ValueProvider of the session config the credentials are for. */
    public final Object provider;
    public final long timeout;
    /** Loads that reached the backend. */
    public volatile int loads;

    public CredentialsRepository(Backend backend, ValueProvider provider, long timeout) {
        this.backend = backend;
        this.provider = provider;
        this.timeout = timeout;
    }

    public Task load(CredentialsStore store) {
        return Task.forResult(null).continueWithTask(new CredentialsTask(this, store), Task.BACKGROUND_EXECUTOR, null);
    }
}
