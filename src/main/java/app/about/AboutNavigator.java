/*
 * Keeps only the event handler it is given; the activity argument is not stored.
 */
package app.about;

import androidx.fragment.app.FragmentActivity;

import app.connection.view.EventHandler;

public class AboutNavigator {
    public EventHandler listener;
    public AboutNavigator(FragmentActivity activity, EventHandler listener) {
        this.listener = listener;
    }
}
