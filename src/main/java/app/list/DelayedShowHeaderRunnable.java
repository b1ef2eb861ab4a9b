/*
 * Posts a ShowHeaderRunnable through a new Handler on the current thread's looper with zero delay,
 * so the pager fade-in runs as a later message.
 */
package app.list;

import android.os.Handler;

import java.util.Objects;

public final class DelayedShowHeaderRunnable implements Runnable {
    public final LoadingThread loader;

    @Override
    public final void run() {
        LoadingThread loader = this.loader;
        Objects.requireNonNull(loader);
        (new Handler()).postDelayed(new ShowHeaderRunnable(loader), 0L);
    }

    public DelayedShowHeaderRunnable(LoadingThread loader) {
        this.loader = loader;
    }
}
