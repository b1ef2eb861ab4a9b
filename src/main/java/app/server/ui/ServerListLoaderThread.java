package app.server.ui;

import android.view.View;

import com.free.vpn.ninja.application.serverManager.serverListAdapter;

/**
 * Feeds initialServers into the adapter one item at a time from a background thread, then reveals
 * the pager.
 */
public class ServerListLoaderThread extends Thread {
    public final serverListAdapter adapter;

    public ServerListLoaderThread(serverListAdapter adapter) {
        this.adapter = adapter;
    }

    public void run() {

        try {
            // Waits one second before the first insert.
            Thread.sleep(1000);

            // Insert the servers one by one on the UI thread
            for (int i = 0; i < adapter.initialServers.size(); i++) {
                adapter.home.runOnUiThread(new AddItemRunnable(this, i));

                // Reveal the list once the first items are in
                if (!adapter.loading && i == 20 && adapter.pager.getVisibility() == View.INVISIBLE) {
                    adapter.loading = true;

                    adapter.home.runOnUiThread(new ShowListRunnable(this));
                }
                Thread.sleep(0);

            }

            // loading is still false only when no reveal happened inside the loop; the alpha is
            // reset on the UI thread.
            if (!adapter.loading) {
                adapter.home.runOnUiThread(new ScheduleFadeRunnable(this));
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

}
