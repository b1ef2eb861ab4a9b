/*
 * Wraps an EventHandler so that quit() sends it a GENERIC_QUIT event with a null first argument;
 * the activity passed in is not kept.
 */
package app.server.ui;

import app.connection.state.UiEvent;
import app.connection.view.EventHandler;
import androidx.fragment.app.FragmentActivity;

public class BackNavigator {

    public EventHandler listener;

    public BackNavigator(FragmentActivity activity, EventHandler listener) {
        this.listener = listener;
    }

    public void quit() {
        listener.handleEvent(null, UiEvent.GENERIC_QUIT);
    }

}
