/*
 * Runs on the UI thread and posts an InsertItemRunnable for the same position as a separate
 * message on that thread's looper, so the insert runs after the current message finishes.
 */
package app.server.ui;

import android.os.Handler;

import java.util.Objects;

public final class AddItemRunnable implements Runnable {
    public final ServerListLoaderThread owner;
    public final int position;

    public AddItemRunnable(ServerListLoaderThread owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void run() {
        final ServerListLoaderThread owner = this.owner;
        final int position = this.position;
        Objects.requireNonNull(owner);
        new Handler().postDelayed(new InsertItemRunnable(owner, position), 0L);
    }
}
