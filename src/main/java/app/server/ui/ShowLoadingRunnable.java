/*
 * Makes the adapter's pager visible and fades it in from transparent to opaque over 250 ms.
 */
package app.server.ui;

import android.view.View;

public final class ShowLoadingRunnable implements Runnable {
    public final ServerListLoaderThread owner;

    public ShowLoadingRunnable(ServerListLoaderThread owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ServerListLoaderThread owner = this.owner;
        owner.adapter.pager.setVisibility(View.VISIBLE);
        // Cancelling first stops a running animation from overwriting the alpha reset.
        owner.adapter.pager.animate().cancel();
        owner.adapter.pager.setAlpha(0.0F);
        owner.adapter.pager.animate().setDuration(250L).alpha(1.0F);
    }
}
