package app.server.ui;

import android.os.Bundle;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import b.n.c.m;
import b.n.c.p;

public class ServerTabPagerAdapter extends FragmentStateAdapter {

    public ServerTabPagerAdapter(p c, CountryListHolder serverLists) {
        super(c);
        // Every ServerTabFragment reads the holder passed here through this static field.
        ServerTabFragment.serverLists = serverLists;
    }

    @Override
    public int c() {

        // Two tabs, matching ServerTabFragment's cases 0 and 1.
        return 2;
    }

    @Override
    public m q(int p) {
        m f = new ServerTabFragment();
        Bundle bundle = new Bundle();
        // The tab position is passed as "count", and ServerTabFragment picks its list from it.
        bundle.putInt("count", p);
        f.r0(bundle);
        return f;
    }
}
