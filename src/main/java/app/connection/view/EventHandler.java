/*
 * Declares one callback that takes an argument list and a UiEvent kind.
 */
package app.connection.view;

import app.connection.state.UiEvent;

import java.util.List;

public interface EventHandler {

    void handleEvent(List<Object> args, UiEvent eventType);

}
