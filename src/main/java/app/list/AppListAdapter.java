/*
 * Binds app rows for one list page. The constructor keeps the full list in allItems and starts
 * with visibleItems empty. The LoadingThread it starts appends rows to visibleItems one at a time
 * on the UI thread, so getItemCount grows while loading runs. Each bound row takes its switch
 * state from the excludedPackages list passed in. Its click listener edits that same list, so
 * every adapter given the same list sees the change on its next bind.
 */
package app.list;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.fragment.app.FragmentActivity;

import com.free.vpn.ninja.R;
import com.free.vpn.ninja.application.homeManager.homeController;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import app.components.AppComponents;

public class AppListAdapter     extends RecyclerView.Adapter {

    public boolean pagerShown;
    public homeController home;
    public ViewPager2 pager;
    public ArrayList<String> excludedPackages;
    public ArrayList<AppItem> allItems;
    public ArrayList<AppItem> visibleItems;
    public FragmentActivity activity;

    @Override
    public void onBindViewHolder (RecyclerView.ViewHolder holder, int position) {
        AppViewHolder viewHolder = (AppViewHolder) holder;
        // position indexes visibleItems, not allItems; the two share an order because rows are
        // appended in index order.
        final AppItem item = visibleItems.get(position);
        viewHolder.nameView = viewHolder.itemView.findViewById(R.id.app_header);
        viewHolder.descriptionView = viewHolder.itemView.findViewById(R.id.app_description);
        viewHolder.statusView = viewHolder.itemView.findViewById(R.id.app_connected);
        viewHolder.iconView = viewHolder.itemView.findViewById(R.id.app_icon);
        viewHolder.rowLayout = viewHolder.itemView.findViewById(R.id.app);
        viewHolder.toggle = viewHolder.itemView.findViewById(R.id.is_enabled);
        // Clears any animation left on the switch of a recycled row.
        viewHolder.toggle.clearAnimation();
        viewHolder.nameView.setText(item.name);
        viewHolder.descriptionView.setText(item.packageName);
        viewHolder.iconView.setImageDrawable(item.icon);
        // Converts 70 dp to pixels, rounding to the nearest pixel: at density 2.625 this is
        // (int)(183.75 + 0.5) = 184, and at 2.0 it is (int)(140 + 0.5) = 140.
        int iconSize = (int)(viewHolder.adapter.activity.getResources().getDisplayMetrics().density * 70.0F + 0.5F);
        viewHolder.iconView.setMinimumWidth(iconSize);
        viewHolder.iconView.setMinimumHeight(iconSize);
        TextView statusView;
        Resources resources;
        int colorId;

        // A package absent from the excluded list shows as on, with a checked switch and
        // "connected" in green. An excluded package shows unchecked, with "unconnected" in the
        // accent colour.
        if (!viewHolder.adapter.excludedPackages.contains(item.packageName)) {
            viewHolder.toggle.setChecked(true);
            viewHolder.statusView.setText("connected");
            statusView = viewHolder.statusView;
                resources = viewHolder.adapter.activity.getResources();
                colorId = R.color.green;

        } else {
            viewHolder.toggle.setChecked(false);
            viewHolder.statusView.setText("unconnected");
            statusView = viewHolder.statusView;
            resources = viewHolder.adapter.activity.getResources();
            colorId = R.color.colorAccent;
        }

        statusView.setTextColor(resources.getColor(colorId));
        // This one-element array is the row's mutable checked flag. It is shared with the row's
        // ToggleClickListener, so repeated taps keep flipping the same value. Each bind makes a
        // new array, starting from the state derived from the list.
        boolean[] checked = new boolean[] {viewHolder.toggle.isChecked()};
        viewHolder.rowLayout.setOnClickListener(new ToggleClickListener(viewHolder, checked, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_row_view, viewGroup, false);
        return new AppViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.visibleItems.size();
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        // adapter that created this holder, used by the row click listener
        public final AppListAdapter adapter = AppListAdapter.this;
        public TextView nameView;
        public TextView descriptionView;

        public TextView statusView;
        public CircleImageView iconView;
        public LinearLayout rowLayout;
        public Switch toggle;

        public AppViewHolder(final View view) {
            super(view);
        }
    }

    public AppListAdapter(FragmentActivity activity, ArrayList<String> excludedPackages, ArrayList<AppItem> items, ViewPager2 pager) {
        // Starts empty; LoadingThread fills it from allItems after a one-second pause.
        this.visibleItems = new ArrayList<>();
        this.pagerShown = false;
        this.activity = activity;
        this.pager = pager;
        this.excludedPackages = excludedPackages;
        this.allItems = items;
        // home is the activity that LoadingThread uses to run the inserts on the UI thread.
        this.home = AppComponents.instance.home;
        (new LoadingThread(this)).start();
    }
}
