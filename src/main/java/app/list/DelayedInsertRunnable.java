/*
 * Runs on the UI thread and posts an InsertItemRunnable for the given index through a Handler on
 * that thread's looper. The zero delay defers the insert to a later message.
 */
package app.list;

import android.os.Handler;

import java.util.Objects;

public final class DelayedInsertRunnable implements Runnable {
    public final LoadingThread loader;
    public final int index;

    @Override
    public final void run() {
        LoadingThread loader = this.loader;
        int index = this.index;
        Objects.requireNonNull(loader);
        (new Handler()).postDelayed(new InsertItemRunnable(loader, index), 0L);
    }

    public DelayedInsertRunnable(LoadingThread loader, int index) {
        this.loader = loader;
        this.index = index;
    }
}
