package app.list;

import android.os.Handler;

import java.util.Objects;

/**
 * Clears the pager's alpha, then posts the fade-in through a new Handler on the current thread's
 * looper, with zero delay.
 */
public final class DelayedFadeInRunnable implements Runnable {
    public final LoadingThread loader;

    @Override
    public final void run() {
        LoadingThread loader = this.loader;
        Objects.requireNonNull(loader);
        loader.adapter.pager.setAlpha(0.0f);
        (new Handler()).postDelayed(new FadeInRunnable(loader), 0L);
    }

    public DelayedFadeInRunnable(LoadingThread loader) {
        this.loader = loader;
    }
}
