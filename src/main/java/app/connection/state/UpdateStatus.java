/*
 * Defines three constants: updated, updating, or not updated.
 */
package app.connection.state;

public enum UpdateStatus {
    UPDATED,
    UPDATING,
    NOT_UPDATED

}
