/*
 * Defines nine constants: initialization plus a set and get per value type.
 */
package app.connection.state;

public enum StorageOperation {
    INITIALIZE,
    SET_STRING,
    GET_STRING,
    SET_BOOL,
    GET_BOOL,
    SET_SET,
    GET_SET,
    SET_INT,
    GET_INT
}
