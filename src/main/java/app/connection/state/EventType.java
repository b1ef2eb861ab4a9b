package app.connection.state;

/**
 * Events the VPN controller dispatches to the home screen through StateEventTask.
 */
public enum EventType {
    INITIALIZE,
    AUTO_CONNECT,
    ON_CONNECTING,
    ON_CONNECTED,
    ON_DISCONNECTING,
    ON_IDLE,
    ON_ALERT_DISMISS,
    ON_SHOW_ALERT,
    ON_SET_FLAG,
    ON_SET_FLAG_FORCED,
    ON_CLEAR_FLAG,
    ON_CLEAR_FLAG_INSTANT,
    ON_MOVE_TASK_BACK,
    ON_FINISH_TASK,
    UPDATE_DOWNLOAD_SPEED,
    UPDATE_UPLOAD_SPEED
}
