/*
 * Defines the two server actions TOOGLE and CHANGE_SERVER.
 */
package app.connection.state;

public enum ServerAction {
    TOOGLE,
    CHANGE_SERVER
}
