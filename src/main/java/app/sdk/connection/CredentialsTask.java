/*
 * Continuation that ignores the previous task and loads "credentials" through the repository's
 * cache. It supplies a CredentialsLoader built from the repository and store, the value provided
 * by the repository's provider, and options holding Defaults.INSTANCE and the repository's
 * timeout. It returns whatever the cache's load returns.
 */
package app.sdk.connection;

import app.sdk.api.client.store.CredentialsStore;
import app.sdk.core.ValueProvider;
import app.sdk.tasks.Continuation;
import app.sdk.tasks.Task;

public final class CredentialsTask implements Continuation {

    public final CredentialsRepository session;
    public final CredentialsStore store;

    @Override
    public Object then(Task task) {
        CredentialsRepository session = this.session;
        CredentialsStore store = this.store;
        return session.cache
                .load("credentials", new CredentialsLoader(session, store), ((ValueProvider) session.provider).provide(),
                        new CacheEntry.Options(Defaults.INSTANCE, session.timeout));
    }

    public CredentialsTask(CredentialsRepository repository, CredentialsStore credentialsStore) {
        this.session = repository;
        this.store = credentialsStore;
    }
}
