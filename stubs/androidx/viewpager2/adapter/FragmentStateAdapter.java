// Stand-in for ViewPager2's FragmentStateAdapter (stubs/): only the members this app calls.
package androidx.viewpager2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** A pager adapter whose pages are fragments, added through the activity's fragment manager. */
public abstract class FragmentStateAdapter extends RecyclerView.Adapter {
    private final FragmentActivity activity;

    public FragmentStateAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    /** The fragment for the page at this position. */
    public abstract Fragment createFragment(int position);

    /** The number of pages. */
    public abstract int getItemCount();

    /** An empty full-size page with its own id, which will hold the page's fragment. */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout page = new FrameLayout(parent.getContext());
        page.setId(View.generateViewId());
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new PageHolder(page);
    }

    /** Puts the position's fragment into the page now (the page need not be on screen yet). */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PageHolder page = (PageHolder) holder;
        removePageFragment(page);
        page.fragment = createFragment(position);
        activity.getSupportFragmentManager().addFragmentInto((ViewGroup) page.itemView, page.fragment);
    }

    /** A dropped page takes its fragment out of the manager. */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof PageHolder) {
            removePageFragment((PageHolder) holder);
        }
    }

    private void removePageFragment(PageHolder page) {
        if (page.fragment != null) {
            activity.getSupportFragmentManager().removeFragment(page.fragment);
            page.fragment = null;
        }
    }

    private static final class PageHolder extends RecyclerView.ViewHolder {
        Fragment fragment;

        PageHolder(View page) {
            super(page);
        }
    }
}
