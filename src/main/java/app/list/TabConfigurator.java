/*
 * Gives each tab the icon at its position in the controller's tabIcons, so that array needs at
 * least as many entries as there are tabs.
 */
package app.list;

import com.free.vpn.ninja.application.appManager.appController;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final appController controller;

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setIcon(controller.tabIcons[position]);
    }

    public TabConfigurator(appController controller) {
        this.controller = controller;
    }
}
