/*
 * Handles a country report that arrives once connected. It stores the reported country and moves
 * that server to the front of CountryListHolder's recent list. It then posts a "connected"
 * notification, saves the recent list's names to preferences and refreshes the server screen.
 * success runs these steps in order and needs controller.activity and CountryListHolder.instance
 * to be set; failure does nothing.
 */
package app.proxy.callbacks;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.core.app.NotificationCompat;

import app.components.AppComponents;
import app.connection.state.AppSettings;
import app.connection.state.ConnectionState;
import app.connection.state.EventType;
import app.connection.state.StorageOperation;
import app.storage.PreferenceStore;
import app.server.ui.CountryListHolder;
import app.server.ui.ServerItem;

import app.sdk.connection.m6;

import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.free.vpn.ninja.R;
import com.free.vpn.ninja.application.homeManager.homeController;
import com.free.vpn.ninja.application.proxyManager.proxyController;
import com.free.vpn.ninja.application.serverManager.serverController;
import com.free.vpn.ninja.application.splash.splash_controller;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class ConnectedNotifier implements Callback {
    public final proxyController controller;

    public ConnectedNotifier(proxyController controller) {
        this.controller = controller;
    }

    @Override
    public void success(Object event) {
        m6 flagEvent = (m6) event;
        // The code is derived from the event's field, and ON_SET_FLAG then shows it by reading
        // controller.currentCountry.
        controller.currentCountry = b.n.a_2.y(flagEvent.d);
        controller.dispatchEvent(EventType.ON_SET_FLAG, null);

        CountryListHolder holder = CountryListHolder.instance;
        String countryCode = controller.currentCountry;
        boolean newCountry = true;
        ServerItem recentServer = null;
        // Linear search for the first server whose countryCode matches. If none matches, the code
        // is only added to countryCodes and the recent list is left alone.
        for (int i = 0; i < holder.allServers.size(); i++) {

            if (countryCode.equals(holder.allServers.get(i).countryCode)) {
                recentServer = holder.allServers.get(i);
                newCountry = false;
                break;
            }
        }
        // A match by displayName is moved to index 0 without changing the size, e.g. [A, B, C]
        // with C becomes [C, A, B]. A server not yet listed is inserted at index 0 and the sixth
        // entry is dropped, keeping at most five after this step.
        if (!newCountry) {
            boolean missing = true;
            for (int i = 0; i < holder.visibleServers.size(); i++) {
                if (recentServer.displayName.equals(holder.visibleServers.get(i).displayName)) {
                    missing = false;
                    holder.visibleServers.remove(i);
                    holder.visibleServers.add(0, recentServer);
                    break;
                }
            }
            if (missing) {
                holder.visibleServers.add(0, recentServer);
                if (holder.visibleServers.size() > 5) {
                    holder.visibleServers.remove(5);
                }
            }
            // AppSettings.recentServers is rebuilt to mirror visibleServers after every update.
            AppSettings.recentServers.clear();
            AppSettings.recentServers.addAll(holder.visibleServers);
        } else {
            holder.countryCodes.add(countryCode);
        }
        Intent openAppIntent = new Intent(controller.activity, splash_controller.class);
        openAppIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets the pending intent fire once; tapping the notification reopens the
        // splash screen with CLEAR_TOP.
        PendingIntent contentIntent = PendingIntent.getActivity(controller.activity, 0, openAppIntent, PendingIntent.FLAG_ONE_SHOT);
        // A Locale with an empty language and the country code makes getDisplayCountry return the
        // country's name, e.g. "DE" gives "Germany" under an English default locale.
        Locale countryLocale = new Locale("", controller.currentCountry);

        // Notification channels exist from API 26 onward. This one uses the "vpn_connected" id the
        // builder posts to and is created here only while state is CONNECTED;
        // createNotificationChannel is called in every case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && controller.state == ConnectionState.CONNECTED) {
            NotificationChannel channel = new NotificationChannel("vpn_connected", "Sample VPN", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("VPN notification");
            controller.notificationManager = controller.activity.getSystemService(NotificationManager.class);
            controller.notificationManager.createNotificationChannel(channel);
        }
        controller.createNotificationChannel();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(controller.activity, "vpn_connected");
        builder.mNotification.icon = R.drawable.ic_ninja;
        builder.setContentTitle("Ninja VPN");
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        builder.setContentText("Connected on " + countryLocale.getDisplayCountry());
        builder.mColor = controller.activity.getResources().getColor(R.color.colorPrimary);
        builder.mContentIntent = contentIntent;

        NotificationManager notificationManager = (NotificationManager) controller.activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting under the same controller.notificationId replaces any earlier notification with
        // that id.
        notificationManager.notify(controller.notificationId, builder.build());


        ArrayList<String> recentCountries = new ArrayList<>();
        for (int i = 0; i < CountryListHolder.instance.visibleServers.size(); i++) {
            recentCountries.add(CountryListHolder.instance.visibleServers.get(i).displayName);
        }
        // The names are stored under the key "rescent_countries" exactly as spelled; a different
        // key would not find values saved earlier.
        PreferenceStore.instance.execute(Arrays.asList(new Object[]{"rescent_countries", recentCountries}), StorageOperation.SET_SET);

        serverController serverScreen = AppComponents.instance.serverController;
        if (serverScreen != null) {
            homeController home = AppComponents.instance.home;
            String screenName = serverScreen.getClass().getName();
            // Takes the first fragment and throws if the list is empty. When the server screen is
            // on top and its panel is visible, only flagsLoaded is set. Otherwise the window
            // and pager are rebuilt.
            Object page = home.getSupportFragmentManager().getFragments().get(0);
            String topFragmentName = page.getClass().getName();
            boolean serverScreenOnTop = false;
            // The top fragment's class name is compared by suffix with the server screen's class
            // name.
            if (topFragmentName.endsWith(screenName)) {
                serverScreenOnTop = true;
            }
            if (serverScreenOnTop && home.serverPanel.getVisibility() == View.VISIBLE) {
                serverScreen.flagsLoaded = true;
            } else {
                serverScreen.setupWindow();
                serverScreen.setupPager();
            }
        }
    }

    @Override
    public void failure(VpnException proxyError) {

    }
}
