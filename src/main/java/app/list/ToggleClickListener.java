/*
 * Handles a tap on an app row. It flips the row's shared checked flag, updates the switch, adds or
 * removes the package in the adapter's excluded list, and fades the status label to the matching
 * text and colour.
 */
package app.list;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.free.vpn.ninja.R;

import java.util.Objects;

public final class ToggleClickListener implements View.OnClickListener {
    public final boolean[] checked;
    public final AppItem item;
    public final AppListAdapter.AppViewHolder viewHolder;

      @Override
      public final void onClick(View view) {
          AppListAdapter.AppViewHolder viewHolder = this.viewHolder;
          boolean[] checked = this.checked;
          AppItem item = this.item;
          Objects.requireNonNull(viewHolder);
          // XOR with true flips the flag. checked[0] is the array created at bind time, so
          // alternating taps toggle from the bound state.
          checked[0] = checked[0] ^ true;
          viewHolder.toggle.setChecked(checked[0]);

          if (!checked[0]) {
             // The contains check stops a package being listed twice; remove drops one occurrence
             // when the row is switched back on.
             if (!viewHolder.adapter.excludedPackages.contains(item.packageName))
                viewHolder.adapter.excludedPackages.add(item.packageName);
          } else
              viewHolder.adapter.excludedPackages.remove(item.packageName);

          Activity activity;
          FadeTextRunnable runnable;

          // Turning a row off shows "unconnected" in colorRedLight, while a freshly bound excluded
          // row uses colorAccent.
          if (!checked[0]) {
              AppListAdapter adapter = viewHolder.adapter;
              TextView statusView = viewHolder.statusView;
              activity = adapter.activity;
              int color = adapter.activity.getResources().getColor(R.color.colorRedLight);

              runnable = new FadeTextRunnable(statusView, "unconnected", color);
           } else {
               AppListAdapter adapter = viewHolder.adapter;
               TextView statusView = viewHolder.statusView;
               activity = adapter.activity;
               int color = adapter.activity.getResources().getColor(R.color.green);

               runnable = new FadeTextRunnable(statusView, "connected", color);

           }

          activity.runOnUiThread(runnable);
      }

      public ToggleClickListener(AppListAdapter.AppViewHolder holder, boolean[] checked, AppItem item) {
          this.viewHolder = holder;
          this.checked = checked;
          this.item = item;
      }
}
