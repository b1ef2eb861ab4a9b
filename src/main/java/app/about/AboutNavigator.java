package app.about;

import b.n.c.p;

import app.connection.view.EventHandler;

/**
 * Holds the event handler that back taps are dispatched to.
 */
public class AboutNavigator {
    public EventHandler listener;
    public AboutNavigator(p activity, EventHandler listener) {
        this.listener = listener;
    }
}
