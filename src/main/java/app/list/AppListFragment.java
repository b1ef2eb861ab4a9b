/*
 * One page of the app list. AppPagerAdapter.createFragment stores the page index under "count".
 * onViewCreated reads it, picks the matching static list from ItemLists and attaches a new
 * AppListAdapter that shares the static selection's excluded packages. AppPagerAdapter's
 * constructor sets the static selection, and it must be set before any page view is created.
 */
package app.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.fragment.app.Fragment;

import com.free.vpn.ninja.R;

import app.components.AppComponents;
import app.connection.state.ItemLists;

public class AppListFragment extends Fragment {
    /**
     * Shared by all pages, so each page's rows read and edit the same excluded-package list.
     */
    public static SelectionHolder selection;
    public static ViewPager2 pager;
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // -1 marks a missing argument bundle or key; in that case no layout manager or adapter is
        // set.
        int count = -1;

        if  (mArguments != null)
              count = mArguments.getInt("count", -1);

        if  (count != -1) {
             RecyclerView list = view.findViewById(R.id.app_listview);
             AppComponents components = AppComponents.instance;
             // The home activity serves as the layout manager's context.
             list.setLayoutManager((new LinearLayoutManager(components.home)));
               new Thread()
                 {
                   @Override
                   public void run ()
                    {
                    }
                }.start();

          // Page 0 shows systemApps, 1 userApps and 2 secondaryItems; a page whose list is
          // empty starts fully transparent.
          if (count == 2) {
              // Each page gets its own adapter and, with it, its own LoadingThread.
              list.setAdapter( new AppListAdapter(components.home, selection.excludedPackages, ItemLists.secondaryItems, pager));
              if (ItemLists.secondaryItems.size() > 0) list.setAlpha(1.0f); else list.setAlpha(0.0f);
          } else if (count == 0) {
              list.setAdapter( new AppListAdapter(components.home,  selection.excludedPackages, ItemLists.systemApps, pager));
              if (ItemLists.systemApps.size() > 0) list.setAlpha(1.0f); else list.setAlpha(0.0f);
          } else if (count == 1) {
              list.setAdapter( new AppListAdapter(components.home, selection.excludedPackages, ItemLists.userApps, pager));
              if (ItemLists.userApps.size() > 0) list.setAlpha(1.0f); else list.setAlpha(0.0f);
          }
       }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.app_view_fragment_tab, container, false);
    }
}
