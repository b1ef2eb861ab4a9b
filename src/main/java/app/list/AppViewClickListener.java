/*
 * Handles the app screen's buttons by view id. Back sends GENERIC_QUIT to the navigator's
 * listener, and the clear-popup button opens a confirmation alert. Confirm clears all excluded
 * apps, and dismiss or a tap on the dialog closes the alert.
 */
package app.list;

import android.view.View;

import com.free.vpn.ninja.R;
import com.free.vpn.ninja.application.appManager.appController;
import com.free.vpn.ninja.application.appManager.appViewController;
import com.free.vpn.ninja.application.proxyManager.proxyController;

import app.connection.state.AppSettings;
import app.connection.state.StorageOperation;
import app.connection.state.UiEvent;
import app.storage.PreferenceStore;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class AppViewClickListener implements View.OnClickListener {
    public final appController controller;

    @Override
    public final void onClick(View view) {
        appController controller = this.controller;
        Objects.requireNonNull(controller);
        if (view.getId() == R.id.m_back_navigation)
            controller.navigator.listener.handleEvent(null, UiEvent.GENERIC_QUIT);
        else if (view.getId() == R.id.m_alert_clear_data) {
            // The reset runs only when the pager is visible and fully faded in (alpha exactly
            // 1.0), so a tap while the list is still loading clears nothing. The alert is hidden
            // and the proxy reconnects either way.
            if (controller.pager.getVisibility() == View.VISIBLE && controller.pager.getAlpha() == 1.0F) {
                controller.disabledAppsState.excludedPackages.clear();
                AppSettings.disabledApps.clear();

                // The cleared set is stored under "disabled_apps", so the empty selection
                // persists.
                List<Object> params = Arrays.asList(new Object[]{"disabled_apps", AppSettings.disabledApps});

                PreferenceStore.instance.execute(params, StorageOperation.SET_SET);
                controller.pager.getAdapter().mObservable.notifyChanged();
                controller.pager.invalidate();
                controller.setupTabs();
            }

            controller.appView.hideAlert();
            proxyController.instance.reconnect(true);
        } else if (view.getId() == R.id.m_alert_clear_popup) {
            appViewController appView = controller.appView;
            // The dialog becomes visible here at once; ShowAlertRunnable then sets the text and
            // fades it in on the UI thread.
            appView.alertDialog.setVisibility(View.VISIBLE);
            appView.activity.runOnUiThread(new ShowAlertRunnable(appView,
                    "You are about to reset filter settings for installed applications. Are you sure ?",
                    "Resetting Filter Settings"));
        } else if (view.getId() == R.id.m_alert_dismiss || view.getId() == R.id.m_alert_dialog) {
            controller.appView.hideAlert();
        }
    }

    public AppViewClickListener(appController controller) {
        this.controller = controller;
    }
}
