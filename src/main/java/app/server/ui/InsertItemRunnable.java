/*
 * Copies the item at position from the adapter's initialServers into its servers list and notifies
 * a one-item insertion at that position.
 */
package app.server.ui;

import com.free.vpn.ninja.application.serverManager.serverListAdapter;

public final class InsertItemRunnable implements Runnable {
    public final ServerListLoaderThread owner;
    public final int position;

    public InsertItemRunnable(ServerListLoaderThread owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void run() {
        ServerListLoaderThread owner = this.owner;
        int position = this.position;
        serverListAdapter adapter = owner.adapter;
        // Appending keeps servers in the same order as initialServers because the loader posts
        // positions in ascending order.
        adapter.servers.add(adapter.initialServers.get(position));
        owner.adapter.mObservable.notifyItemRangeInserted(position, 1);
    }
}
