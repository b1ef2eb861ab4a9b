/*
 * Routes clicks on the settings screen to their actions by view id. While controller.dialogOpen is
 * true, every click is ignored; opening the proxy filter or server list sets the flag. Switch rows
 * flip both a default flag on the controller and the matching switch. The optimal row also
 * animates the location container through SettingsViewHolder. The server row checks the
 * registration state first, and shows an overlay message instead of the server list until servers
 * have loaded.
 */
package app.ui.settings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.free.vpn.ninja.R;
import com.free.vpn.ninja.application.appManager.appController;
import com.free.vpn.ninja.application.proxyManager.proxyController;
import com.free.vpn.ninja.application.serverManager.serverController;
import com.free.vpn.ninja.application.settingManager.settingController;

import app.connection.state.AccountState;
import app.connection.state.UiEvent;
import app.connection.view.AppUtils;

public final class SettingsClickListener implements View.OnClickListener {
    public final settingController controller;

    public SettingsClickListener(settingController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        settingController controller = this.controller;
        // This guard blocks a second tap from stacking another fragment over one that is already
        // open.
        if(controller.dialogOpen) {
            return;
        }
        if(view.getId() == R.id.m_back_navigation){
            // A null first argument goes with the quit event, which is handed to the model's
            // listener.
            this.controller.model.listener.handleEvent(null, UiEvent.GENERIC_QUIT);
        }else if(view.getId() == R.id.m_auto_connect_container){
            // The flag and the switch are flipped together so they stay in step, so any one tap
            // inverts both.
            controller.defaultAutoConnect = !controller.defaultAutoConnect;
            this.controller.autoConnectSwitch.toggle();
        }else if(view.getId() == R.id.m_connect_type_AUTO){
            // Only the AUTO radio is set here, and no preference is written by this branch.
            controller.settingManager.autoRadio.setChecked(true);
        }else if(view.getId() == R.id.m_auto_optimal_container){
            // Example: with the switch off, a tap turns it on and runs the 250 ms fade to alpha 0,
            // and HideContainerRunnable then makes the container invisible.
            controller.defaultOptimal = !controller.defaultOptimal;
            controller.optimalLocationSwitch.toggle();
            SettingsViewHolder ui = controller.settingManager;
            // Fade the container out when the optimal switch is on, back in when it is off
            if (controller.optimalLocationSwitch.isChecked()) {
                ui.optimalContainer.animate()
                        .setDuration(250)
                        .alpha(0f)
                        .withEndAction(new HideContainerRunnable(ui));
            } else {
                // The flag is refreshed and the container made visible before the fade-in, so it
                // animates in from the alpha 0 left by the fade-out.
                ui.updateFlagImage();
                ui.optimalContainer.setVisibility(View.VISIBLE);
                ui.optimalContainer.animate()
                        .setDuration(250)
                        .alpha(1f)
                        .withEndAction(EmptyRunnable.instance);
            }
        }else if(view.getId() == R.id.m_device_notification){
            controller.defaultNotify = !controller.defaultNotify;
            controller.notificationSwitch.toggle();
        }else if(view.getId() == R.id.m_proxy_filter_container){
            controller.dialogOpen = true;
            // The first fragment's view parent is the FrameLayout that hosts the new fragment.
            FrameLayout parent = (FrameLayout) ((Fragment) controller.mFragmentManager.getFragments().get(0)).mView.getParent();
            AppUtils.showReturnableFragment(parent, new appController(), controller.getActivity(), "type_response", Boolean.TRUE);
        }else if (view.getId() == R.id.m_change_server_container) {
            // Any state other than LOADING_SERVER_SUCCESS counts as not ready, so the server list
            // opens only after servers have loaded.
            if(proxyController.instance.getRegistrationState() != AccountState.LOADING_SERVER_SUCCESS) {
                SettingsViewHolder ui = controller.settingManager;
                // Show the waiting message unless it or the "not found" message is already shown
                if (!ui.messageText.getText().equals("Please wait while we configure server data for you. It might take few seconds")
                        && !ui.titleText.getText().equals("Application Not Found")) {
                    // The overlay change is posted through runOnUiThread, so the views are touched
                    // only on the UI thread.
                    ui.activity.runOnUiThread(new ShowOverlayMessageRunnable(ui,
                            "Please wait while we configure server data for you. It might take few seconds",
                            "Initializing Please Wait !"));
                }
            } else {
                // Marked as open before the fragment is shown, so taps during the transition are
                // ignored too.
                controller.dialogOpen = true;
                FrameLayout parent = (FrameLayout) ((Fragment) controller.mFragmentManager.getFragments().get(0)).mView.getParent();
                AppUtils.showReturnableFragment(parent, new serverController(), controller.getActivity(), "type_response", Boolean.TRUE);
            }
        }else if(view.getId() == R.id.m_alert_clear_data || view.getId() == R.id.m_alert_dialog){
            // Both the clear-data alert and the dialog close the overlay with the same fade-out.
            controller.settingManager.hideOverlay();
        }
    }
}
