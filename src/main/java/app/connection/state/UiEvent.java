/*
 * Defines ten event kinds that EventHandler.handleEvent receives to tell events apart.
 */
package app.connection.state;

public enum UiEvent {
    ABOUT_ADS_REMOVE_CLICK,
    HOME_ALERT,
    OPEN_FRAGMENT,
    START_FRAGMENT_ANIMATION,
    GENERIC_QUIT,
    PLUGIN_DISABLE_ADS,
    SHOW_ADVERT,
    ON_ADVERT_INITIALIZED,
    ON_ADVERT_ALERT,
    ON_LOAD_LIST,

}
