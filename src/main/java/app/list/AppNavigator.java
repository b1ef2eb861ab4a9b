/*
 * Keeps only the event handler it is given; the activity argument is not stored.
 */
package app.list;

import androidx.fragment.app.FragmentActivity;

import app.connection.view.EventHandler;

public class AppNavigator {
     public EventHandler listener;
      public AppNavigator(FragmentActivity activity, EventHandler listener) {
        this.listener = listener;
    }
}
