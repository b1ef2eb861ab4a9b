/*
 * Same reveal as ShowLoadingRunnable, used when the loader reaches item 20 with the pager still
 * invisible.
 */
package app.server.ui;

import android.view.View;

public final class ShowViewRunnable implements Runnable {
    public final ServerListLoaderThread owner;

    public ShowViewRunnable(ServerListLoaderThread owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ServerListLoaderThread owner = this.owner;
        // The pager fades from fully transparent to opaque in 250 ms.
        owner.adapter.pager.setVisibility(View.VISIBLE);
        owner.adapter.pager.animate().cancel();
        // Alpha is reset after the cancel, so a half-finished fade always restarts from zero.
        owner.adapter.pager.setAlpha(0.0F);
        owner.adapter.pager.animate().setDuration(250L).alpha(1.0F);
    }
}
