/*
 * Makes the pager visible and fades it to full alpha over 250 ms, first cancelling any running
 * pager animation.
 */
package app.list;

import android.view.View;

public final class ShowHeaderRunnable implements Runnable {
    public final LoadingThread loader;

    @Override
    public final void run() {
        LoadingThread loader = this.loader;
        loader.adapter.pager.setVisibility(View.VISIBLE);
        loader.adapter.pager.animate().cancel();
        loader.adapter.pager.animate().setDuration(250L).alpha(1.0f);
    }

    public ShowHeaderRunnable(LoadingThread loader) {
        this.loader = loader;
    }
}
