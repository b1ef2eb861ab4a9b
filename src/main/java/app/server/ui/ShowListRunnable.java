/*
 * The loader runs this on the UI thread. It posts ShowViewRunnable as a separate message with no
 * delay, so the reveal runs after the item inserts already queued.
 */
package app.server.ui;

import android.os.Handler;

import java.util.Objects;

public final class ShowListRunnable implements Runnable {
    public final ServerListLoaderThread owner;

    public ShowListRunnable(ServerListLoaderThread owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        final ServerListLoaderThread owner = this.owner;
        Objects.requireNonNull(owner);
        new Handler().postDelayed(new ShowViewRunnable(owner), 0L);
    }
}
