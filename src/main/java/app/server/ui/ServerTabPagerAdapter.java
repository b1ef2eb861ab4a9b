/*
 * Supplies two server tabs. Each page is a new ServerTabFragment whose "count" argument is its
 * position, 0 or 1.
 */
package app.server.ui;

import android.os.Bundle;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class ServerTabPagerAdapter extends FragmentStateAdapter {

    public ServerTabPagerAdapter(FragmentActivity c, CountryListHolder serverLists) {
        super(c);
        // Kept in a static, so every created fragment reads the same holder; constructing another
        // adapter replaces it for all pages.
        ServerTabFragment.serverLists = serverLists;
    }

    @Override
    public int getItemCount() {

        return 2;
    }

    @Override
    public Fragment createFragment(int p) {
        Fragment f = new ServerTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("count", p);
        f.setArguments(bundle);
        return f;
    }
}
