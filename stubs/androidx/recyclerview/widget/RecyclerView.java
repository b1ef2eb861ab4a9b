// Stand-in for the RecyclerView widget (stubs/): a vertical LinearLayout with one row per item, only the members this app calls.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/** Shows one row per adapter item (no recycling) and follows the adapter's change notices. */
public class RecyclerView extends LinearLayout {
    private Adapter adapter;
    private LinearLayoutManager layoutManager;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebuildRows();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            insertRows(positionStart, itemCount);
        }
    };

    public RecyclerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /** Replaces the adapter: the old rows go, a row is made and bound for each item. */
    public void setAdapter(Adapter adapter) {
        removeRows();
        if (this.adapter != null) {
            this.adapter.mObservable.unregisterObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.mObservable.registerObserver(observer);
            insertRows(0, adapter.getItemCount());
        }
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    private void rebuildRows() {
        removeRows();
        if (adapter != null) {
            insertRows(0, adapter.getItemCount());
        }
    }

    private void removeRows() {
        for (ViewHolder holder : holders) {
            removeView(holder.itemView);
            if (adapter != null) {
                adapter.onViewRecycled(holder);
            }
        }
        holders.clear();
    }

    private void insertRows(int positionStart, int itemCount) {
        if (adapter == null) {
            return;
        }
        int start = Math.max(0, Math.min(positionStart, holders.size()));
        for (int offset = 0; offset < itemCount; offset++) {
            int position = start + offset;
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            holders.add(position, holder);
            addView(holder.itemView, position);
        }
    }

    /** Supplies and binds the rows of a list. */
    public abstract static class Adapter {
        /** Change notices go through here to the views showing this adapter. */
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract int getItemCount();

        /** Called when a view drops a row (its holder) for good. */
        public void onViewRecycled(ViewHolder holder) {
        }
    }

    /** Receives an adapter's change notices. */
    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
        }
    }

    /** The observers of one adapter. */
    public static class AdapterDataObservable {
        private final List<AdapterDataObserver> observers = new ArrayList<>();

        public void registerObserver(AdapterDataObserver observer) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        }

        public void unregisterObserver(AdapterDataObserver observer) {
            observers.remove(observer);
        }

        /** The whole data set changed: every view rebuilds all rows. */
        public void notifyChanged() {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onChanged();
            }
        }

        /** itemCount items were inserted at positionStart. */
        public void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onItemRangeInserted(positionStart, itemCount);
            }
        }
    }

    /** One row: its view. */
    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }
}
