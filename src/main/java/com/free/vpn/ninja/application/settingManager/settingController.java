/*
 * Fragment for the settings screen; its defaults for auto-connect, notify, connection type and
 * optimal location are copied from AppSettings when the instance is created. setupListeners builds
 * a SettingsViewHolder over the found views, sends clicks from nine views to one
 * SettingsClickListener, and sets the notification switch from the "notification" preference
 * before attaching NotificationSwitchListener. BackPressListener, handed to settingModel, answers
 * GENERIC_QUIT by hiding the overlay if it is visible and otherwise navigating back. onResume
 * refreshes the flag image, which relies on onCreateView having already created settingManager.
 */
package com.free.vpn.ninja.application.settingManager;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.fragment.app.Fragment;

import app.connection.state.AppSettings;
import app.connection.state.UiEvent;
import app.connection.view.EventHandler;
import app.components.AppComponents;
import app.ui.settings.NotificationSwitchListener;
import app.ui.settings.SettingsClickListener;
import app.ui.settings.SettingsViewHolder;

import com.free.vpn.ninja.R;

import java.util.List;

//====================================================================================================================
public class settingController extends Fragment
//====================================================================================================================
        {
        /**
         * Settings screen. onCreateView inflates setting_view, finds its views, registers this instance in
         * AppComponents, then wires the listeners.
         */
        public boolean dialogOpen = false;
        /**
         * Created in setupListeners. onResume and BackPressListener both dereference it, so both
         * depend on onCreateView having run first.
         */
        public SettingsViewHolder settingManager;
        public Switch autoConnectSwitch;
        public Switch notificationSwitch;
        public ImageButton backButton;
        public Button clearDataButton;
        public ImageView defaultServerIcon;
        public Switch optimalLocationSwitch;
        public LinearLayout changeServerContainer;
        public LinearLayout autoConnectContainer;
        public LinearLayout connectTypeAutoContainer;
        public LinearLayout autoOptimalContainer;
        public LinearLayout proxyFilterContainer;
        /**
         * Overlay handed to SettingsViewHolder. It also receives the shared click listener.
         */
        public ConstraintLayout alertDialog;
        public TextView alertTitle;
        public TextView alertDescription;
        public RadioButton defaultConnectionRadio;
        public SharedPreferences prefs;
        /**
         * Holds only the BackPressListener; the activity passed to it is not kept.
         */
        public settingModel model;
        /**
         * One SettingsClickListener instance shared by nine views.
         */
        public View.OnClickListener clickListener;

        /**
         * The first two defaults come from field initializers; defaultConnection and
         * defaultOptimal are filled in by the constructor.
         */
        public boolean defaultAutoConnect = AppSettings.defaultAutoConnect;
        public boolean defaultNotify = AppSettings.defaultNotify;
        public boolean defaultConnection;
        public boolean defaultOptimal;

        //----------------------------------------------------------------------------------------------------------------
        @Override
        public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
//----------------------------------------------------------------------------------------------------------------
        {
        View view;
        super.onCreate( savedInstanceState );

        // Inflated with a null parent, so the container's layout params are not applied to the
        // root view.
        view = inflater.inflate(R.layout.setting_view, null );

        // BackPressListener's GENERIC_QUIT handling needs settingManager, which setupListeners
        // creates later in this method.
        this.model = new settingModel(this.getActivity(), new BackPressListener());

        // Every view must be found before setupListeners, which passes them to SettingsViewHolder
        // and attaches listeners to them; a missing id leaves a null that those calls would
        // dereference.
        this.autoConnectSwitch = view.findViewById(R.id.p_auto_connect);
        this.notificationSwitch = view.findViewById(R.id.p_notification);
        this.defaultConnectionRadio = view.findViewById(R.id.m_def_connection);
        this.defaultServerIcon = view.findViewById(R.id.p_default_server);
        this.optimalLocationSwitch = view.findViewById(R.id.p_auto_optimal_location);
        this.changeServerContainer = view.findViewById(R.id.m_change_server_container);
        this.alertDialog = view.findViewById(R.id.m_alert_dialog);
        this.alertTitle = view.findViewById(R.id.m_alert_title);
        this.alertDescription = view.findViewById(R.id.m_alert_description);
        this.backButton = view.findViewById(R.id.m_back_navigation);
        this.autoConnectContainer = view.findViewById(R.id.m_auto_connect_container);
        this.connectTypeAutoContainer = view.findViewById(R.id.m_connect_type_AUTO);
        this.autoOptimalContainer = view.findViewById(R.id.m_auto_optimal_container);
        this.proxyFilterContainer = view.findViewById(R.id.m_proxy_filter_container);
        this.clearDataButton = view.findViewById(R.id.m_alert_clear_data);

        // Replaces any settingController stored earlier in the shared AppComponents instance.
        AppComponents.instance.settingController = this;
        // Must be set before setupListeners, which reads the "notification" key.
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this.getActivity());

        this.setupListeners();

        return view;
        }

        //----------------------------------------------------------------------------------------------------------------
        public class EmptyListener implements EventHandler
//----------------------------------------------------------------------------------------------------------------
        {
        /**
         * Does nothing. It is given to SettingsViewHolder, so that holder's events are not acted
         * on here.
         */
        @Override
        public void handleEvent(final List<Object> data, final UiEvent type)
        {
        }
        }

        //----------------------------------------------------------------------------------------------------------------
        public class BackPressListener implements EventHandler
//----------------------------------------------------------------------------------------------------------------
        {
        @Override
        public void handleEvent(final List<Object> data, final UiEvent type)
        {
        // Other event types are ignored.
        if ( type.equals( UiEvent.GENERIC_QUIT ) )
        {
        // With the overlay showing, the first quit only hides it and leaves dialogOpen unchanged;
        // a second quit leaves the screen.
        if( settingController.this.settingManager.isOverlayVisible() )
                {
                settingController.this.settingManager.hideOverlay();
                }
                else
                {
                settingController controller = settingController.this;
                if ( controller.settingManager.isOverlayVisible() )
                        {
                        controller.settingManager.hideOverlay();
                        }
                        else
                        {
                        controller.getActivity().onBackPressed();
                        }
                // dialogOpen is cleared only on the path that navigates back.
                settingController.this.dialogOpen = false;
                }
        }
        }
        }

        //----------------------------------------------------------------------------------------------------------------
        @Override
        public void onResume()
//----------------------------------------------------------------------------------------------------------------
        {
        // Marks the lifecycle call as handled; the fragment framework checks this flag after
        // onResume returns.
        this.mCalled = true;
        // settingManager must already be set by onCreateView, because the flag image is refreshed every time
        // onResume runs.
        this.settingManager.updateFlagImage();
        }

        //----------------------------------------------------------------------------------------------------------------
        public void setupListeners()
//----------------------------------------------------------------------------------------------------------------
        {
        // The EmptyListener means events from SettingsViewHolder are not acted on by this
        // fragment.
        this.settingManager = new SettingsViewHolder(this.getActivity(), new EmptyListener() ,
        this.autoConnectSwitch, this.notificationSwitch, this.defaultServerIcon,
        this.optimalLocationSwitch, this.changeServerContainer, this.defaultConnectionRadio
        ,this.alertDialog, this.alertTitle, this.alertDescription);

        this.clickListener = new SettingsClickListener(this);
        this.backButton.setOnClickListener(this.clickListener);
        this.autoConnectContainer.setOnClickListener(this.clickListener);
        this.connectTypeAutoContainer.setOnClickListener(this.clickListener);
        this.alertDialog.setOnClickListener(this.clickListener);
        this.notificationSwitch.setOnClickListener(this.clickListener);
        this.autoOptimalContainer.setOnClickListener(this.clickListener);
        this.proxyFilterContainer.setOnClickListener(this.clickListener);
        this.changeServerContainer.setOnClickListener(this.clickListener);
        this.clearDataButton.setOnClickListener(this.clickListener);

        // When no value is stored, "notification" counts as true, so the switch starts checked.
        boolean checked = this.prefs.getBoolean("notification", true);
        // Checked before the change listener is attached below, so restoring the saved state does
        // not fire NotificationSwitchListener.
        this.notificationSwitch.setChecked(checked);

        // notification switch
        this.notificationSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(this));

        }

        //----------------------------------------------------------------------------------------------------------------
        public settingController()
//----------------------------------------------------------------------------------------------------------------
        {
        // Copies the AppSettings defaults for optimal location and connection at construction
        // time.
        this.defaultOptimal = AppSettings.defaultOptimal;
        this.defaultConnection = AppSettings.defaultConnection;
        }


        }
