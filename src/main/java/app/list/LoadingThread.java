package app.list;

import android.view.View;

/**
 * Feeds adapter rows to the UI one at a time, starting after a one-second pause.
 */
public class LoadingThread extends Thread {
    public final AppListAdapter adapter;

    @Override
    public void run() {
        try {
            Thread.sleep(1000L);

            for (int i = 0; i < this.adapter.allItems.size(); ++i) {
                this.adapter.home.runOnUiThread(new DelayedInsertRunnable(this, i));
                // If the pager is still INVISIBLE when row 21 is queued, it is shown once, and
                // pagerShown skips the final fade.
                if (!this.adapter.pagerShown && i == 20 && this.adapter.pager.getVisibility() == View.INVISIBLE) {
                    this.adapter.pagerShown = true;
                    this.adapter.home.runOnUiThread(new DelayedShowHeaderRunnable(this));
                }
                    Thread.sleep(0L);
            }
            // Lists of 21 or fewer rows never set pagerShown, so the pager fades in after all rows are
            // queued; its alpha is reset on the UI thread.
            if (!this.adapter.pagerShown) {
                this.adapter.home.runOnUiThread(new DelayedFadeInRunnable(this));
            }

        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public LoadingThread(AppListAdapter adapter) {
        this.adapter = adapter;
    }


}
