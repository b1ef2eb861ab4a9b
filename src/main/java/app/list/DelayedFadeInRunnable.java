package app.list;

import android.os.Handler;

import java.util.Objects;

/**
 * Posts the fade-in through a new Handler on the current thread's looper, with zero delay.
 */
public final class DelayedFadeInRunnable implements Runnable {
    public final LoadingThread loader;

    @Override
    public final void run() {
        LoadingThread loader = this.loader;
        Objects.requireNonNull(loader);
        (new Handler()).postDelayed(new FadeInRunnable(loader), (long)0);
    }

    public DelayedFadeInRunnable(LoadingThread loader) {
        this.loader = loader;
    }
}
