/*
 * Applies one dispatched event to the controller's activity and home views. Connection events
 * record previousState and switch the main button's text. Flag events set or clear the shown
 * country. Alert, task and dismiss events call the matching activity methods. Speed events pass
 * through with no action, and AUTO_CONNECT only checks that homeViews is set. Only
 * ON_SET_FLAG_FORCED and ON_SHOW_ALERT read payload, and both throw on null.
 */
package app.proxy.callbacks;

import app.connection.state.AppSettings;
import app.connection.state.ConnectionState;
import app.connection.state.EventType;
import app.home.ui.ConnectedRunnable;
import app.home.ui.HomeViews;
import app.home.ui.ReadyRunnable;

import app.sdk.connection.u6;
import app.sdk.connection.z6;

import com.free.vpn.ninja.R;
import com.free.vpn.ninja.application.proxyManager.proxyController;

import java.util.Map;
import java.util.Objects;

public final class StateEventTask implements Runnable {
    public final proxyController controller;
    public final EventType event;
    public final Object payload;

    public StateEventTask(proxyController controller, EventType event, Object obj) {
        this.controller = controller;
        this.event = event;
        this.payload = obj;
    }


    @Override
    public final void run() {
        proxyController controller = this.controller;
        EventType event = this.event;
        Object payload = this.payload;

        Objects.requireNonNull(controller);
        // Throws NullPointerException when homeViews has not been set.
        if (event == EventType.AUTO_CONNECT) {
            Objects.requireNonNull(controller.activity.homeViews);
        } else if (event != EventType.UPDATE_DOWNLOAD_SPEED && event != EventType.UPDATE_UPLOAD_SPEED) {
            if (event == EventType.ON_CONNECTED) {
                controller.previousState = ConnectionState.CONNECTED;
                HomeViews homeView = controller.activity.homeViews;
                // statusText acts as a guard, so the button changes once per switch. While
                // AppSettings.uiPaused is set the text is left unchanged, so a later ON_CONNECTED
                // tries again.
                if (!homeView.statusText.equals("DISCONNECT") && !AppSettings.uiPaused) {
                    homeView.statusText = "DISCONNECT";
                    homeView.connectLabel.setBackgroundResource(R.drawable.button_disconnect);
                    homeView.activity.runOnUiThread(new ConnectedRunnable(homeView));
                }
                // apply writes the "onconnected" flag to preferences asynchronously.
                controller.activity.preferencesEditor.putBoolean("onconnected", true);
                controller.activity.preferencesEditor.apply();
                // The flag callback is built on proxyController.instance rather than
                // this.controller and throws if no instance is set.
                proxyController current = proxyController.instance;
                Objects.requireNonNull(current);
                ProxyFlagCallback flagCallback = new ProxyFlagCallback(current);
                Map<String, u6> sdkInstances = u6.a;
                z6.c().d().continueWith(new c.b.f.b_2(flagCallback), z6.l_2, null);
            } else if (event == EventType.ON_SET_FLAG_FORCED) {
                // The forced variant shows the country given in payload, while ON_SET_FLAG shows
                // controller.currentCountry.
                controller.activity.homeViews.setCountry(payload.toString());
            } else if (event == EventType.ON_IDLE) {
                controller.previousState = ConnectionState.IDLE;
                HomeViews homeView = controller.activity.homeViews;
                if (!homeView.statusText.equals("Tap To Connect") && !AppSettings.uiPaused) {
                    homeView.statusText = "Tap To Connect";
                    homeView.activity.runOnUiThread(new ReadyRunnable(homeView));
                }
            } else if (event == EventType.ON_CONNECTING) {
                controller.previousState = ConnectionState.CONNECTING_VPN;
                controller.activity.showConnecting();
            } else if (event == EventType.ON_DISCONNECTING) {
                controller.previousState = ConnectionState.DISCONNECTING;
                controller.activity.showDisconnecting();
            } else if (event == EventType.ON_ALERT_DISMISS) {
                controller.activity.onAlertDismissProxy(null);
            } else if (event == EventType.ON_CLEAR_FLAG) {
                controller.activity.homeViews.setCountry("");
            } else if (event == EventType.ON_CLEAR_FLAG_INSTANT) {
                controller.activity.clearFlagInstant();
            } else if (event == EventType.ON_MOVE_TASK_BACK) {
                controller.activity.moveTaskToBack(true);
            } else if (event == EventType.ON_FINISH_TASK) {
                controller.activity.finishAndRemoveTask();
            } else if (event == EventType.ON_SET_FLAG) {
                controller.activity.homeViews.setCountry(controller.currentCountry);
            } else if (event == EventType.ON_SHOW_ALERT) {
                // The alert text is "Error Occured | " followed by the payload's string form.
                controller.activity.homeViews.showMessage("Error Occured | " + payload.toString(), "Request Failure", false, true);
            }
        }
    }
}
