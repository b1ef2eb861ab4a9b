package app.list;

import android.os.Bundle;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import b.n.c.m;
import b.n.c.p;

public class AppPagerAdapter extends FragmentStateAdapter {
    @Override
    public m q (int index) {
        SelectionHolder selection = AppListFragment.selection;
        Bundle bundle = new Bundle();
        // Each page gets its position as "count", which AppListFragment uses to choose its list.
        bundle.putInt("count", index);
        m fragment = new AppListFragment();
        fragment.r0(bundle);
        return fragment;
    }

    @Override
    public int c() {
        return 2;
    }

    public AppPagerAdapter(p activity, SelectionHolder selection) {
        super(activity);
        // Stored statically, so the adapter must be built before any page reads the selection.
        AppListFragment.selection = selection;
    }
}
