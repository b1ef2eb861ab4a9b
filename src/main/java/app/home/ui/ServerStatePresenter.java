/*
 * Turns an account state into one step on the home screen. On a successful server load it opens
 * the server list fragment and reports the fragment events. Any other state raises a HOME_ALERT
 * carrying a message, a title and the caller's code. serverLoaded latches on the first success, so
 * every later call on this instance returns at once.
 */
package app.home.ui;

import android.os.Handler;
import androidx.fragment.app.FragmentActivity;
import android.widget.FrameLayout;

import app.connection.state.AccountState;
import app.connection.state.UiEvent;
import app.connection.view.AppUtils;
import app.connection.view.EventHandler;

import com.free.vpn.ninja.application.serverManager.serverController;

import java.util.Arrays;
import java.util.Collections;

public class ServerStatePresenter {

    public FragmentActivity activity;
    public EventHandler listener;
    public boolean serverLoaded = false;

    public ServerStatePresenter(FragmentActivity activity, EventHandler listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void onStateChanged(long code, AccountState state, FrameLayout container) {
        if (serverLoaded) return;

        if (state == AccountState.LOADING_SERVER_SUCCESS) {
            serverLoaded = true;
            listener.handleEvent(Collections.singletonList(false), UiEvent.START_FRAGMENT_ANIMATION);
            // opened is whatever showReturnableFragment reports, and it is passed on unchanged
            // with OPEN_FRAGMENT.
            boolean opened = AppUtils.showReturnableFragment(container, new serverController(), activity, "type_response", false);
            listener.handleEvent(Collections.singletonList(opened), UiEvent.OPEN_FRAGMENT);
            new Handler().postDelayed(EmptyRunnable.instance, 0L);
        } else if (state == AccountState.LOADING_SERVER_FAILURE) {
            // Alert arguments go in the order message, title, code, with the code boxed as a Long.
            listener.handleEvent(Arrays.asList("Request Failure Unable to Fetch Data", "Request Failure", code), UiEvent.HOME_ALERT);
        } else if (state == AccountState.INTERNET_ERROR) {
            listener.handleEvent(Arrays.asList("Network Exception Error. Internet Connection is Down or Poor", "Request Failure", code), UiEvent.HOME_ALERT);
        } else {
            listener.handleEvent(Arrays.asList("Please wait while we configure server data for you. It might take few seconds", "Initializing Please Wait !", code), UiEvent.HOME_ALERT);
        }
    }
}
