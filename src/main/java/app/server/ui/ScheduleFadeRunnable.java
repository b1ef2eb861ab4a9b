package app.server.ui;

import android.os.Handler;

import java.util.Objects;

/**
 * Clears the pager's alpha, then posts the fade-in as its own message on the calling thread's
 * looper instead of running it inline.
 */
public final class ScheduleFadeRunnable implements Runnable {
    public final ServerListLoaderThread owner;

    public ScheduleFadeRunnable(ServerListLoaderThread owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        final ServerListLoaderThread owner = this.owner;
        Objects.requireNonNull(owner);
        owner.adapter.pager.setAlpha(0.0f);
        new Handler().postDelayed(new ShowLoadingRunnable(owner), 0L);
    }
}
