// Stand-in for the VPN SDK (stubs/): asks the backend for session credentials and keeps them in the store.
package app.sdk.connection;

import app.sdk.api.client.store.CredentialsStore;
import app.sdk.tasks.Task;

import com.anchorfree.sdk.SessionConfig;

import java.util.concurrent.TimeoutException;

public class CredentialsLoader {
    public final CredentialsRepository repository;
    public final CredentialsStore store;

    public CredentialsLoader(CredentialsRepository repository, CredentialsStore store) {
        this.repository = repository;
        this.store = store;
    }

    public Task load(final Object config, final long timeoutMs) {
        repository.loads++;
        return Task.call(() -> {
            Task answer = repository.backend.credentials((SessionConfig) config);
            if (!answer.waitForCompletion(timeoutMs)) {
                throw new TimeoutException("Credentials took longer than " + timeoutMs + " ms");
            }
            if (answer.isFaulted()) {
                throw answer.getError();
            }
            store.credentials = (String) answer.getResult();
            return answer.getResult();
        }, Task.BACKGROUND_EXECUTOR);
    }
}
