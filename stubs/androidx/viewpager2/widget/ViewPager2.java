// Stand-in for the ViewPager2 widget (stubs/): a FrameLayout showing one page per adapter item, only the members this app calls.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Makes a page per adapter item (holder + bind) and shows only the current one; the others are GONE. */
public class ViewPager2 extends FrameLayout {
    private RecyclerView.Adapter adapter;
    private final List<RecyclerView.ViewHolder> pages = new ArrayList<>();
    private final List<OnPageChangeCallback> callbacks = new ArrayList<>();
    private int currentItem;
    private int offscreenPageLimit = -1;
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            removePages();
            insertPages(0, adapter.getItemCount());
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            insertPages(positionStart, itemCount);
        }
    };

    public ViewPager2(Context context) {
        super(context);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPager2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Replaces the adapter: old pages go (recycled), a page is made and bound for each item. */
    public void setAdapter(RecyclerView.Adapter adapter) {
        removePages();
        if (this.adapter != null) {
            this.adapter.mObservable.unregisterObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.mObservable.registerObserver(observer);
            if (isAttachedToWindow()) {
                insertPages(0, adapter.getItemCount());
            }
        }
    }

    /** Like the real pager, the pages of an adapter set before it was on screen are made once it is. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (adapter != null && pages.isEmpty()) {
            insertPages(0, adapter.getItemCount());
        }
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    /** How many pages on each side of the current one are kept (every page is kept here). */
    public void setOffscreenPageLimit(int limit) {
        if (limit < 1 && limit != -1) {
            throw new IllegalArgumentException("Offscreen page limit must be -1 or at least 1");
        }
        offscreenPageLimit = limit;
    }

    /** Shows the page at this position (clamped to the pages there are) and tells the callbacks. */
    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getItemCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (item == currentItem) {
            return;
        }
        currentItem = item;
        showCurrentPage();
        for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
            callback.onPageSelected(item);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    private void removePages() {
        for (RecyclerView.ViewHolder page : pages) {
            removeView(page.itemView);
            if (adapter != null) {
                adapter.onViewRecycled(page);
            }
        }
        pages.clear();
    }

    private void insertPages(int positionStart, int itemCount) {
        int start = Math.max(0, Math.min(positionStart, pages.size()));
        for (int offset = 0; offset < itemCount; offset++) {
            int position = start + offset;
            RecyclerView.ViewHolder page = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(page, position);
            pages.add(position, page);
            addView(page.itemView, position);
        }
        if (!pages.isEmpty()) {
            currentItem = Math.min(currentItem, pages.size() - 1);
        }
        showCurrentPage();
    }

    private void showCurrentPage() {
        for (int index = 0; index < pages.size(); index++) {
            pages.get(index).itemView.setVisibility(index == currentItem ? View.VISIBLE : View.GONE);
        }
    }

    /** Told when another page becomes the current one. */
    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }
}
