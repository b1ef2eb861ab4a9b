/*
 * Defines eight constants naming registration, server-loading and connectivity outcomes.
 */
package app.connection.state;

public enum AccountState {
    UNREGISTERED,
    REGISTERING,
    REGISTERATION_FAILURE,
    REGISTERATION_SUCCESS,
    LOADING_SERVER,
    LOADING_SERVER_FAILURE,
    LOADING_SERVER_SUCCESS,
    INTERNET_ERROR
}
