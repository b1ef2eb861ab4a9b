/*
 * Supplies app list pages to a ViewPager2. Each page is a new AppListFragment that learns its
 * index through the "count" argument. The constructor publishes the selection holder through
 * AppListFragment's static field, where the pages read it.
 */
package app.list;

import android.os.Bundle;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class AppPagerAdapter extends FragmentStateAdapter {
    @Override
    public Fragment createFragment (int index) {
        SelectionHolder selection = AppListFragment.selection;
        Bundle bundle = new Bundle();
        bundle.putInt("count", index);
        Fragment fragment = new AppListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    public AppPagerAdapter(FragmentActivity activity, SelectionHolder selection) {
        super(activity);
        AppListFragment.selection = selection;
    }
}
