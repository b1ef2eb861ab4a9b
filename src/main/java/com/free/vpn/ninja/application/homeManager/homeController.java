/*
 * Home-screen activity that connects the VPN controller to its views. onCreate runs in a fixed
 * order: register in AppComponents, load stored settings into AppSettings, build HomeViews and the
 * ServerStatePresenter around one ServerStatusCallback, start the controller, fill the app-filter
 * lists, then attach click listeners. Drawer entries open screens as fragments in
 * fragmentContainer, which serverPanel shows, and onBackPressed closes them newest first. The on*
 * and show* methods change the status label, loading animation, message card and flag.
 */
package com.free.vpn.ninja.application.homeManager;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;


import app.about.AboutFragment;
import app.components.AppComponents;
import app.connection.state.AppSettings;
import app.connection.state.EventType;
import app.connection.state.ItemLists;
import app.connection.state.ServerAction;
import app.connection.state.StorageOperation;
import app.connection.state.UiEvent;
import app.connection.view.AppUtils;
import app.connection.view.EventHandler;
import app.home.ui.ButtonTouchListener;
import app.home.ui.ConnectingRunnable;
import app.home.ui.HeaderServersClickListener;
import app.home.ui.HomeViews;
import app.home.ui.PremiumIconClickListener;
import app.home.ui.ProxyResetClickListener;
import app.home.ui.ProxyRetryClickListener;
import app.home.ui.ServerStatePresenter;
import app.home.ui.ServerStatusRunnable;
import app.list.AppItem;
import app.list.AppListFragment;
import app.proxy.callbacks.ConnectionWatchdog;
import app.proxy.callbacks.ServerLoadWatcher;
import app.proxy.callbacks.SpeedPoller;
import app.proxy.callbacks.TrafficCallback;
import app.sdk.connection.s6;
import app.sdk.connection.u6;
import app.server.ui.ServerTabFragment;
import app.storage.PreferenceStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.free.vpn.ninja.R;
import com.free.vpn.ninja.application.appManager.appController;
import com.free.vpn.ninja.application.proxyManager.proxyController;
import com.free.vpn.ninja.application.serverManager.serverController;
import com.free.vpn.ninja.application.settingManager.settingController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Home screen. Its start registers it, loads the stored settings, lists the installed apps for
 * the app filter and starts the VPN controller with its watchers (once per process). Screens
 * (server list, settings, app filter, about) open as fragments in fragmentContainer, inside
 * serverPanel.
 */
public class homeController extends AppCompatActivity {
    /** The controller's threads and SDK listeners start once per process. */
    public static boolean controllerStarted = false;

    /**
     * Built in onCreate; setupClicks and every show or on method dereference it, so onCreate must
     * have run before any of them.
     */
    public HomeViews homeViews;
    /**
     * The shared proxyController.instance, assigned in startController before watchNetwork writes
     * networkAvailable into it.
     */
    public proxyController proxy;
    /**
     * Shares the ServerStatusCallback with homeViews; its serverLoaded flag is cleared whenever a
     * screen opens or a server list closes.
     */
    public ServerStatePresenter serverStatePresenter;
    public FrameLayout fragmentContainer;
    public View serverPanel;
    /**
     * The default SharedPreferences, the same store PreferenceStore uses, so values it stores such
     * as disabled_apps can be read here.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;

    /**
     * Writes the event to the Android log at info level under the tag homeController.
     */
    public static void logEvent(String event) {
        Log.i("homeController", event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Registered before the other steps, so the instance is reachable through AppComponents
        // for the rest of onCreate.
        AppComponents.instance.home = this;
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferencesEditor = preferences.edit();
        // Runs before startController, so AppSettings already holds the stored exclusions and
        // default server when INITIALIZE is dispatched.
        loadSettings();

        fragmentContainer = findViewById(R.id.fragment_container);
        serverPanel = findViewById(R.id.server_panel);
        // One callback instance goes to both HomeViews and the presenter, so their alerts and
        // fragment events reach the same handler.
        ServerStatusCallback callback = new ServerStatusCallback();
        homeViews = new HomeViews(callback, findViewById(R.id.connect_button), findViewById(R.id.transition_button),
                findViewById(R.id.success_animation), findViewById(R.id.fastest_icon), findViewById(R.id.flag_background),
                findViewById(R.id.loading_layout), findViewById(R.id.close_button), findViewById(R.id.status_layout),
                findViewById(R.id.connected_layout), findViewById(R.id.title_text), findViewById(R.id.subtitle_text),
                findViewById(R.id.loading_animation), findViewById(R.id.flag_view), findViewById(R.id.connected_text),
                findViewById(R.id.connect_label), findViewById(R.id.image_view3), findViewById(R.id.message_card),
                findViewById(R.id.message_body), findViewById(R.id.message_title), this, findViewById(R.id.hint_text),
                findViewById(R.id.hint_subtext), findViewById(R.id.dialog_button), findViewById(R.id.drawer_layout),
                findViewById(R.id.message_background), findViewById(R.id.overlay), findViewById(R.id.overlay_close),
                findViewById(R.id.overlay_background));
        serverStatePresenter = new ServerStatePresenter(this, callback);

        startController();
        listInstalledApps();
        setupClicks();
    }

    /** Stored settings into AppSettings; a stored default server turns auto-select off. */
    public void loadSettings() {
        PreferenceStore store = PreferenceStore.instance;
        // Binds the store to this context; without it every execute call below would hit a null
        // prefs.
        store.execute(Collections.singletonList(this), StorageOperation.INITIALIZE);
        // Cleared and refilled in place, because disabledApps is final and sessionPolicy refers to
        // the same list. The null default is ignored on this read, which falls back to an empty
        // list when the key is absent.
        AppSettings.disabledApps.clear();
        AppSettings.disabledApps.addAll((List<String>) store.execute(Arrays.asList("disabled_apps", null), StorageOperation.GET_SET));
        AppSettings.defaultServer = (String) store.execute(Arrays.asList("default_server", ""), StorageOperation.GET_STRING);
        // Any non-empty stored country turns autoSelect off; the empty default leaves it on.
        AppSettings.autoSelect = AppSettings.defaultServer.equals("");
    }

    public void startController() {
        proxy = proxyController.instance;
        proxy.appContext = getApplicationContext();
        proxy.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        proxy.vpnClient = u6.init(this, "[vpnAccess]");
        // Dispatched on every onCreate, unlike the watchers below, which start once.
        proxy.dispatchEvent(EventType.INITIALIZE, null);
        // Called on every onCreate, and each call registers a fresh network callback.
        watchNetwork();
        // The static flag outlives the activity, so a recreated home screen does not start the
        // threads and listeners a second time.
        if (!controllerStarted) {
            controllerStarted = true;
            proxy.observeConnectionState();
            s6.a(new TrafficCallback(proxy));
            // The Handler is bound to the main looper, so anything posted through it runs on the
            // UI thread.
            new SpeedPoller(proxy, new Handler(Looper.getMainLooper())).start();
            new ServerLoadWatcher(proxy).start();
            new ConnectionWatchdog(proxy).start();
        }
    }

    /** Keeps proxy.networkAvailable true while the device has a network. */
    public void watchNetwork() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Set at once from the active network, so the flag holds a value before any callback
        // arrives; a null network info counts as offline.
        proxy.networkAvailable = network != null && network.isConnected();
        connectivity.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                proxy.networkAvailable = true;
            }

            @Override
            public void onLost(Network network) {
                proxy.networkAvailable = false;
            }
        });
    }

    /** System apps fill the app filter's first page, the others its second, each by name. */
    public void listInstalledApps() {
        PackageManager packageManager = getPackageManager();
        ArrayList<AppItem> systemApps = new ArrayList<>();
        ArrayList<AppItem> userApps = new ArrayList<>();
        // Flags 0 asks for basic package info. Entries without applicationInfo are skipped, since
        // the label and icon come from it.
        for (PackageInfo info : packageManager.getInstalledPackages(0)) {
            if (info.applicationInfo == null) {
                continue;
            }
            AppItem item = new AppItem(info.applicationInfo.loadLabel(packageManager).toString(), info.packageName,
                    info.applicationInfo.loadIcon(packageManager));
            (AppUtils.isSystemApp(info) ? systemApps : userApps).add(item);
        }
        Collections.sort(systemApps);
        Collections.sort(userApps);
        // The sorted lists are built first and then copied into the shared ItemLists, which are
        // cleared and refilled in place rather than replaced.
        ItemLists.systemApps.clear();
        ItemLists.systemApps.addAll(systemApps);
        ItemLists.userApps.clear();
        ItemLists.userApps.addAll(userApps);
    }

    public void setupClicks() {
        homeViews.connectButton.setOnTouchListener(new ButtonTouchListener(this));
        // proxy is read when the click happens and receives the TOOGLE action.
        homeViews.connectButton.setOnClickListener(v -> proxy.applyAction(ServerAction.TOOGLE));
        findViewById(R.id.header_servers).setOnClickListener(new HeaderServersClickListener(this));
        findViewById(R.id.header_premium).setOnClickListener(new PremiumIconClickListener(this));
        homeViews.dialogButton.setOnClickListener(new ProxyRetryClickListener(this));
        findViewById(R.id.message_reset).setOnClickListener(new ProxyResetClickListener(this));
        // Gravity.START opens the drawer from the leading edge, the left in left-to-right layouts.
        findViewById(R.id.menu_button).setOnClickListener(v -> homeViews.drawerLayout.openDrawer(Gravity.START));
        findViewById(R.id.menu_settings).setOnClickListener(v -> openScreen(new settingController()));
        findViewById(R.id.menu_about).setOnClickListener(v -> openScreen(new AboutFragment()));
        findViewById(R.id.menu_share).setOnClickListener(v -> {
            // The drawer closes before the share sheet opens.
            homeViews.closeDrawer();
            AppUtils.shareApp(this);
        });
        findViewById(R.id.menu_support).setOnClickListener(v -> {
            // The drawer closes before the support email is composed.
            homeViews.closeDrawer();
            AppUtils.sendSupportEmail(this);
        });
    }

    /** Opens a drawer screen in place of any open one (a server list among them closes). */
    public void openScreen(Fragment screen) {
        homeViews.closeDrawer();
        serverPanel.setVisibility(View.VISIBLE);
        // The new screen takes the container's place, a server list included, so the presenter's
        // loaded flag is reset.
        serverStatePresenter.serverLoaded = false;
        AppUtils.replaceFragment(fragmentContainer, screen, this, false);
    }

    /** Open screens in the order opened; the pager pages inside them are left out. */
    public List<Fragment> openScreens() {
        List<Fragment> screens = new ArrayList<>();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Filtering by type makes a screen with tabs count as one entry, so back and the empty
            // check treat it as one screen.
            if (!(fragment instanceof ServerTabFragment) && !(fragment instanceof AppListFragment)) {
                screens.add(fragment);
            }
        }
        return screens;
    }

    /**
     * The newest open screen closes first (the app filter only when it allows it); with none open
     * the task moves back.
     */
    @Override
    public void onBackPressed() {
        List<Fragment> screens = openScreens();
        if (screens.isEmpty()) {
            // Moves the task to the background instead of finishing the activity.
            moveTaskToBack(true);
            return;
        }
        Fragment top = screens.get(screens.size() - 1);
        // A false from handleBackPress keeps the filter open and nothing is removed.
        if (top instanceof appController && !((appController) top).handleBackPress()) {
            return;
        }
        getSupportFragmentManager().removeFragment(top);
        if (top instanceof serverController) {
            serverStatePresenter.serverLoaded = false;
        }
        // screens was taken before the removal, so a size of 1 means the last screen just closed
        // and the panel hides. With settings and the app filter open, the size is 2: closing the
        // filter leaves settings showing and clears its dialogOpen flag.
        if (screens.size() == 1) {
            serverPanel.setVisibility(View.GONE);
        } else if (AppComponents.instance.settingController != null) {
            AppComponents.instance.settingController.dialogOpen = false;
        }
    }

    public void showConnecting() {
        // statusText is set first because ResetUiRunnable later copies it back into the label.
        homeViews.statusText = "Connecting";
        homeViews.connectLabel.setText("Connecting");
        runOnUiThread(new ConnectingRunnable(homeViews));
    }

    public void showDisconnecting() {
        homeViews.statusText = "Terminating";
        homeViews.connectLabel.setText("Terminating");
        // Any running animation is cancelled, so the fade-out starts from the current alpha.
        homeViews.loadingAnimation.animate().cancel();
        homeViews.loadingAnimation.animate().alpha(0.0F);
    }

    /** proxyController.connect: a new session is starting. */
    public void onConnectionStarting() {
        showConnecting();
    }

    /** The SDK reported DISCONNECTING or ERROR. */
    public void onConnectionStopped() {
        // The check keeps a second stop report from restarting the fade-out while the label
        // already reads Terminating.
        if (!homeViews.statusText.equals("Terminating")) {
            showDisconnecting();
        }
    }

    /** The SDK reported PAUSED. */
    public void onConnectionPaused() {
        homeViews.showErrorUi();
    }

    /** Hides the message card. */
    public void onAlertDismissProxy(Object props) {
        // Cancelled first so a running fade-in cannot raise the alpha again after it is zeroed;
        // GONE also removes the card from layout.
        homeViews.messageCard.animate().cancel();
        homeViews.messageCard.setAlpha(0.0F);
        homeViews.messageCard.setVisibility(View.GONE);
    }

    /** Back to the fastest-server look at once. */
    public void clearFlagInstant() {
        homeViews.sendStatus(5);
    }

    /** A server was picked in the list: its flag shows. */
    public void onCountrySelected(String country) {
        homeViews.setCountry(country);
    }

    /**
     * Listener of the home's views and the server state presenter: HOME_ALERT lists are [message,
     * title, code]; START_FRAGMENT_ANIMATION shows the screen panel, and OPEN_FRAGMENT hides it
     * again when nothing opened.
     */
    public class ServerStatusCallback implements EventHandler {
        /**
         * Explicit reference to the enclosing activity, readable by the runnables that receive
         * this callback.
         */
        public final homeController homeController = homeController.this;

        @Override
        public void handleEvent(List<Object> args, UiEvent eventType) {
            if (eventType == UiEvent.HOME_ALERT) {
                // runOnUiThread runs the runnable at once when already on the UI thread and queues
                // it otherwise. The message in args[0] goes in along with the whole list.
                runOnUiThread(new ServerStatusRunnable(this, (String) args.get(0), args, true));
            } else if (eventType == UiEvent.START_FRAGMENT_ANIMATION) {
                serverPanel.setVisibility(View.VISIBLE);
            } else if (eventType == UiEvent.OPEN_FRAGMENT) {
                // A false args[0] with no screen open hides the panel; in every other case the
                // message card is dismissed instead.
                if (!(Boolean) args.get(0) && openScreens().isEmpty()) {
                    serverPanel.setVisibility(View.GONE);
                } else {
                    onAlertDismissProxy(null);
                }
            }
        }
    }
}
