/*
 * Each time SpeedPoller posts it, dispatches the download-speed event and then the upload-speed
 * event for the poller's controller.
 */
package app.proxy.callbacks;

import app.connection.state.EventType;

public final class SpeedUpdateTask implements Runnable {
    public final SpeedPoller owner;

    public SpeedUpdateTask(SpeedPoller owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SpeedPoller owner = this.owner;
        owner.controller.dispatchEvent(EventType.UPDATE_DOWNLOAD_SPEED, null);
        owner.controller.dispatchEvent(EventType.UPDATE_UPLOAD_SPEED, null);

        long txBytes = owner.controller.txBytes;
    }

}
