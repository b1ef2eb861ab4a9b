/*
 * Posts a SpeedUpdateTask to the given Handler every second, so the speed events are dispatched on
 * that handler's thread. The loop returns when the thread is interrupted during its sleep.
 */
package app.proxy.callbacks;

import android.os.Handler;

import com.free.vpn.ninja.application.proxyManager.proxyController;

public class SpeedPoller extends Thread {
    public final proxyController controller;
    public final Handler handler;

    public SpeedPoller(proxyController controller, Handler handler) {
        this.controller = controller;
        this.handler = handler;
    }

    @Override
    public void run() {
        while (true) {
            try {
                Thread.sleep(1000);
                handler.post(new SpeedUpdateTask(this));

            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }
        }

    }

}
