/*
 * Appends allItems[index] to the visible rows and notifies one insertion at index. That index
 * matches the new row's position only while rows arrive in index order.
 */
package app.list;

public final class InsertItemRunnable implements Runnable {
    public final LoadingThread loader;
    public final int index;

    @Override
    public final void run() {
        LoadingThread loader = this.loader;
        int index = this.index;
        loader.adapter.visibleItems.add(loader.adapter.allItems.get(index));
        loader.adapter.mObservable.notifyItemRangeInserted(index, 1);
    }

    public InsertItemRunnable(LoadingThread loader, int index) {
        this.loader = loader;
        this.index = index;
    }
}
