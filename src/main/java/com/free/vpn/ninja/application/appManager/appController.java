/*
 * Shows a tabbed list of apps with an alert overlay and lets the user edit which packages are
 * excluded. onCreateView fills a SelectionHolder from AppSettings.disabledApps, and the pager
 * adapter works on that working copy. handleBackPress first closes a visible alert. Otherwise it
 * compares the copy with the settings and, if they differ, writes the copy back, saves it under
 * "disabled_apps" and calls proxyController.reconnect. One click listener object serves all five
 * alert and navigation views.
 */
package com.free.vpn.ninja.application.appManager;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.fragment.app.Fragment;

import app.connection.state.AppSettings;
import app.connection.state.StorageOperation;
import app.connection.state.UiEvent;
import app.connection.view.EventHandler;
import app.list.AppListFragment;
import app.list.AppNavigator;
import app.list.AppPagerAdapter;
import app.list.AppViewClickListener;
import app.list.SelectionHolder;
import app.list.TabConfigurator;
import app.storage.PreferenceStore;

import com.google.android.material.tabs.TabLayoutMediator;

import com.free.vpn.ninja.R;
import com.free.vpn.ninja.application.proxyManager.proxyController;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class appController extends Fragment {
    public ImageButton clearPopupButton;
    public View.OnClickListener clickListener;
    public Drawable[] tabIcons = new Drawable[3];

    public ConstraintLayout alertDialog;
    public TextView alertTitle;
    public TextView alertDescription;
    public Button clearDataButton;
    public Button dismissButton;
    public ImageButton backNavigationButton;
    public TabLayout tabLayout;
    public ViewPager2 pager;

    public AppNavigator navigator;
    public appViewController appView;

    /**
     * Working copy of the excluded packages that the tabs edit; AppSettings.disabledApps changes
     * only when handleBackPress copies this back.
     */
    public SelectionHolder disabledAppsState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        onCreate(savedInstanceState);
        // Inflated with a null root, so layout attributes on the root of app_view are not resolved
        // against container; the fragment attaches the returned view itself.
        View fragment = inflater.inflate(R.layout.app_view, null);

        tabIcons[0] = getActivity().getDrawable(R.drawable.ic_baseline_system);
        tabIcons[1] = getActivity().getDrawable(R.drawable.ic_baseline_rescent);

        tabLayout = fragment.findViewById(R.id.m_tab_layout);
        pager = fragment.findViewById(R.id.m_pager);

        alertDialog = fragment.findViewById(R.id.m_alert_dialog);
        alertTitle = fragment.findViewById(R.id.m_alert_title);
        alertDescription = fragment.findViewById(R.id.m_alert_description);
        clearDataButton = fragment.findViewById(R.id.m_alert_clear_data);
        backNavigationButton = fragment.findViewById(R.id.m_back_navigation);
        dismissButton = fragment.findViewById(R.id.m_alert_dismiss);
        clearPopupButton = fragment.findViewById(R.id.m_alert_clear_popup);


        // Keeps up to two pages on each side of the visible one created, so their lists are not
        // rebuilt when the user swipes back.
        pager.setOffscreenPageLimit(2);

        // The QuitListener makes a GENERIC_QUIT event close an open alert before it leaves the
        // screen.
        navigator = new AppNavigator(getActivity(), new QuitListener());
        // appViewController ignores every event it is given and recolours the status bar as soon
        // as it is constructed.
        appView = new appViewController(getActivity(),  new EmptyActionListener(), alertDialog, alertTitle, alertDescription);

        disabledAppsState = new SelectionHolder();
        // The holder is filled from the saved list, so edits in the tabs leave AppSettings
        // untouched until back is pressed.
        ArrayList<String> disabledApps = AppSettings.disabledApps;
        disabledAppsState.excludedPackages.addAll(disabledApps);

        // Must run after disabledAppsState exists, because the pager adapter is built around it.
        setupTabs();

        clickListener = new AppViewClickListener(this);

        clearDataButton.setOnClickListener(clickListener);
        backNavigationButton.setOnClickListener(clickListener);
        dismissButton.setOnClickListener(clickListener);
        clearPopupButton.setOnClickListener(clickListener);
        alertDialog.setOnClickListener(clickListener);



        return fragment;
    }

    /**
     * Returns false when the press only closed the open alert, and true otherwise; by then any
     * change to the exclusion list has already been saved and a reconnect requested.
     */
    public boolean handleBackPress() {
        boolean isPopupShowing = appView.alertDialog.getVisibility() == View.VISIBLE;
        if (isPopupShowing) {
            appView.hideAlert();
            return false;
        }

        // ArrayList.equals is true only for another List with the same elements in the same order,
        // so a reordered selection also counts as a change and triggers a save and reconnect.
        if (!AppSettings.disabledApps.equals(disabledAppsState.excludedPackages)) {

            // Refilled in place rather than replaced, so code holding this same list reference
            // sees the new contents.
            AppSettings.disabledApps.clear();
            AppSettings.disabledApps.addAll(disabledAppsState.excludedPackages);


            PreferenceStore.instance.execute(Arrays.asList(new Object[]{"disabled_apps",
                    AppSettings.disabledApps}),
                    StorageOperation.SET_SET);
            // With true this dispatches ON_CLEAR_FLAG_INSTANT, and it restarts the tunnel only
            // when pendingState is CONNECTED.
            proxyController.instance.reconnect(true);
        }


        return true;
    }

    public final void setupTabs() {
        AppPagerAdapter pagerAdapter = new AppPagerAdapter(getActivity(), disabledAppsState);
        pager.setAdapter(pagerAdapter);
        // Static field shared by every list fragment, so it points at the pager set up most
        // recently.
        AppListFragment.pager = pager;
        new TabLayoutMediator(tabLayout, pager, new TabConfigurator(this)).attach();
    }

    public class EmptyActionListener implements app.connection.view.EventHandler {

        @Override
        public void handleEvent(List<Object> sender, UiEvent event) {
        }
    }

    /**
     * Forwards to the activity's back handling only when no alert is visible.
     */
    public class QuitListener implements EventHandler {
        @Override
        public void handleEvent(List<Object>sender, UiEvent event) {
                if (event.equals(UiEvent.GENERIC_QUIT)) {
                    // if popup is showing then dismiss popup
                    if (appView.alertDialog.getVisibility() == View.VISIBLE) {
                        appView.hideAlert();
                    } else {
                        getActivity().onBackPressed();
                    }
            }
        }
    }
}
