/*
 * Page of the server pager that reads its tab index from the "count" argument and fills its
 * RecyclerView from the shared CountryListHolder. Tab 0 shows allServers and tab 1 shows
 * visibleServers. The static serverLists, pager and choosingDefaultServer are shared by every page
 * and must be set before a view is created. ServerTabPagerAdapter sets serverLists.
 */
package app.server.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.components.AppComponents;
import androidx.fragment.app.Fragment;
import com.free.vpn.ninja.R;
import com.free.vpn.ninja.application.serverManager.serverListAdapter;

public class ServerTabFragment extends Fragment {
    /**
     * Static, so the pager adapter can hand the holder to every fragment it creates.
     */
    public static CountryListHolder serverLists;
    public static ViewPager2 pager;
    public static boolean choosingDefaultServer;

    @Override
    public void onViewCreated(View v, Bundle b) {
        // -1 means no index: a fragment without arguments, or without "count", gets no adapter.
        int index = -1;
        Bundle obtain = mArguments;
        if (obtain != null) {
            index = obtain.getInt("count", -1);
        }
        // Localized variable
        int indexLocal = index;

        if (indexLocal != -1) {
            RecyclerView listview = v.findViewById(R.id.server_listview);
            listview.invalidate();
            // The layout manager takes the home activity as its context, not this fragment's.
            LinearLayoutManager manager = new LinearLayoutManager(AppComponents.instance.home);

            listview.setLayoutManager(manager);

            // Any index other than 0 or 1 leaves the list without an adapter.
            switch (indexLocal) {
                case 0:

                    serverListAdapter adapter = new serverListAdapter(AppComponents.instance.serverController, serverLists.allServers, pager, choosingDefaultServer);
                    listview.setAdapter(adapter);
                    // An empty list is made fully transparent instead of showing an empty view.
                    if (serverLists.allServers.size() > 0) {
                        listview.setAlpha(1);
                    } else {
                        listview.setAlpha(0);
                    }

                    break;

                case 1:
                    serverListAdapter adapterTopServers = new serverListAdapter(AppComponents.instance.serverController, serverLists.visibleServers, pager, choosingDefaultServer);
                    listview.setAdapter(adapterTopServers);
                    if (serverLists.visibleServers.size() > 0) {
                        listview.setAlpha(1);
                    } else {
                        listview.setAlpha(0);
                    }
                    break;

            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater i, ViewGroup c, Bundle b) {

        View view = i.inflate(R.layout.server_view_fragment_tab, c, false);

        return view;
    }
}
