/*
 * Handles a tap on a server row. In normal mode, a country outside the seven preset codes opens
 * the premium screen unless the ads preference is true; otherwise that country becomes current and
 * the proxy reconnects. In default-server mode, the country is saved as the default and
 * auto-select is turned off. A reconnect then follows only if the server changed.
 */
package app.server.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.connection.state.AppSettings;
import app.connection.state.StorageOperation;
import app.components.AppComponents;
import app.storage.PreferenceStore;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentHostCallback;
import com.free.vpn.ninja.application.PremiumActivity;
import com.free.vpn.ninja.application.proxyManager.proxyController;
import com.free.vpn.ninja.application.serverManager.serverListAdapter;

import java.util.Arrays;
import java.util.Objects;

public final class ServerSelectClickListener implements View.OnClickListener {
    public final com.free.vpn.ninja.application.serverManager.ServerViewHolder adapterItem;
    public final ServerItem item;

    public ServerSelectClickListener(com.free.vpn.ninja.application.serverManager.ServerViewHolder adapterItem, ServerItem item) {
        this.adapterItem = adapterItem;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        final com.free.vpn.ninja.application.serverManager.ServerViewHolder adapterItem = this.adapterItem;
        final ServerItem item = this.item;
        Objects.requireNonNull(adapterItem);

        if (item.server == null) {
            // No server attached to the item: let the controller connect by itself
            proxyController.instance.connect();
        } else if (!serverListAdapter.choosingDefaultServer) {
            // Any of the seven preset codes, or a true ads preference, skips the premium screen.
            if (!item.server.getCountry().equals("gb")
                    && !item.server.getCountry().equals("ch")
                    && !item.server.getCountry().equals("no")
                    && !item.server.getCountry().equals("jp")
                    && !item.server.getCountry().equals("ie")
                    && !item.server.getCountry().equals("de")
                    && !item.server.getCountry().equals("us")
                    && !adapterItem.adapter.prefs.getBoolean("ads", false)) {
                Intent intent = new Intent(adapterItem.adapter.home, PremiumActivity.class);
                Fragment host = adapterItem.adapter.hostFragment;
                FragmentHostCallback to = host.mHost;
                // Starting the premium screen needs the host's context, so a detached fragment
                // with no host gets an IllegalStateException.
                if (to == null) {
                    throw new IllegalStateException("Fragment " + host + " not attached to Activity");
                } else {
                    Context context = to.mContext;
                    context.startActivity(intent, null);
                    // Returns before the back navigation at the end, so the server list stays open
                    // under the premium screen.
                    return;
                }
            } else {

                proxyController controller = proxyController.instance;

                // Set string before doing actual connect
                controller.currentCountry = item.server.getCountry();

                // The home screen learns the new country before reconnect(true) starts the switch.
                AppComponents.instance.home.onCountrySelected(item.server.getCountry());
                controller.reconnect(true);
            }
        } else {

            proxyController controller = proxyController.instance;

            // Read before the default changes, so it can be compared with the new default below.
            String oldServer = controller.getServerName();

            // Override auto select "ON"
            controller.currentCountry = AppSettings.defaultServer = item.server.getCountry();

            PreferenceStore.instance.execute(Arrays.asList(new Object[]{"default_server", AppSettings.defaultServer}), StorageOperation.SET_STRING);

            AppSettings.autoSelect = false;

            // Reconnect if we have set new servers
            if (!oldServer.equals(AppSettings.defaultServer)) {
                // Example: if getServerName() returns "us" and the new default is "de", a
                // reconnect follows; if it returns "de", nothing happens.
                controller.reconnect(true);
            }
        }
        // Closes the server screen on every path except the premium one.
        adapterItem.adapter.hostFragment.getActivity().onBackPressed();
    }
}
