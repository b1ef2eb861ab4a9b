// Stand-in for Material's TabLayoutMediator (stubs/): only the members this app calls.
package com.google.android.material.tabs;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/** Keeps a TabLayout and a ViewPager2 in step: one tab per page, tab taps turn pages, page turns select tabs. */
public class TabLayoutMediator {
    private final TabLayout tabs;
    private final ViewPager2 pager;
    private final TabConfigurationStrategy config;
    private boolean attached;

    /** Sets up each tab (its icon) for its page position. */
    public interface TabConfigurationStrategy {
        void onConfigureTab(TabLayout.Tab tab, int position);
    }

    public TabLayoutMediator(TabLayout tabs, ViewPager2 pager, TabConfigurationStrategy config) {
        this.tabs = tabs;
        this.pager = pager;
        this.config = config;
    }

    /** Attaches: builds one tab per page and links tab selection with the pager's current item. */
    public void attach() {
        if (attached) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        RecyclerView.Adapter adapter = pager.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        attached = true;
        tabs.removeAllTabs();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            TabLayout.Tab tab = tabs.newTab();
            config.onConfigureTab(tab, position);
            tabs.addTab(tab);
        }
        TabLayout.Tab current = tabs.getTabAt(pager.getCurrentItem());
        if (current != null) {
            tabs.select(current);
        }
        tabs.addOnTabSelectedListener(tab -> pager.setCurrentItem(tab.getPosition()));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                TabLayout.Tab tab = tabs.getTabAt(position);
                if (tab != null) {
                    tabs.select(tab);
                }
            }
        });
    }
}
