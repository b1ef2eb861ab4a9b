/*
 * Makes the pager visible and animates its alpha to 1 over 250 ms, first cancelling any animation
 * already running on it.
 */
package app.list;

import android.view.View;

public final class FadeInRunnable implements Runnable {
    public final LoadingThread loader;

    @Override
    public final void run() {
        LoadingThread loader = this.loader;
        loader.adapter.pager.setVisibility(View.VISIBLE);
        loader.adapter.pager.animate().cancel();
        loader.adapter.pager.animate().setDuration(250L).alpha(1.0f);
    }

    public FadeInRunnable(LoadingThread loader) {
        this.loader = loader;
    }
}
