package app.list;

import b.n.c.p;

import app.connection.view.EventHandler;

/**
 * Holds the event handler that navigation events are dispatched to.
 */
public class AppNavigator {
     public EventHandler listener;
      public AppNavigator(p activity, EventHandler listener) {
        this.listener = listener;
    }
}
