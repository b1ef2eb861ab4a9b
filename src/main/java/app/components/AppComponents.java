package app.components;

import com.free.vpn.ninja.application.homeManager.homeController;
import com.free.vpn.ninja.application.serverManager.serverController;
import com.free.vpn.ninja.application.settingManager.settingController;

/**
 * The screens that are running, each registered by itself when it starts.
 */
public class AppComponents {
    public static final AppComponents instance = new AppComponents();

    public homeController home;
    public serverController serverController;
    public settingController settingController;
}
