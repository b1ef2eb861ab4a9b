package app.connection.state;

import app.server.ui.ServerItem;

import java.util.ArrayList;

/**
 * Process-wide settings. The home screen loads the stored ones (disabled_apps, default_server) at
 * start; the rest keep these defaults.
 */
public class AppSettings {
    /** Packages excluded from the VPN; edited in place, so every holder sees the changes. */
    public static final ArrayList<String> disabledApps = new ArrayList<>();
    /** The app policy every new session carries: the packages in disabledApps. */
    public static final ArrayList<String> sessionPolicy = disabledApps;
    public static final ArrayList<ServerItem> recentServers = new ArrayList<>();

    /** Country chosen as default in the server list opened from settings; empty for none. */
    public static String defaultServer = "";
    /** False once a default server is chosen. */
    public static boolean autoSelect = true;
    public static boolean useOptimal = false;
    /** 1 openvpn_tcp, 2 hydra, other openvpn_udp. */
    public static int protocol = 0;
    /** 2 checks the automatic connection type. */
    public static int connectType = 2;
    public static boolean enabled = false;
    public static boolean connecting = false;
    public static boolean uiPaused = false;
    public static boolean autoConnectEnabled = false;
    public static boolean optimalLocationEnabled = false;
    public static boolean defaultAutoConnect = false;
    public static boolean defaultNotify = true;
    public static boolean defaultOptimal = false;
    public static boolean defaultConnection = true;
}
