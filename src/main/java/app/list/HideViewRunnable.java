/*
 * Last step of closing the alert: sets the dialog to GONE so it leaves the layout, and empties its
 * description and title so no stale text remains.
 */
package app.list;

import android.view.View;
import com.free.vpn.ninja.application.appManager.appViewController;

public final class HideViewRunnable implements Runnable {
    public final appViewController controller;

    @Override
    public final void run() {
        appViewController controller = this.controller;
        controller.alertDialog.setVisibility(View.GONE);
        controller.description.setText("");
        controller.title.setText("");
    }

    public HideViewRunnable(appViewController controller) {
        this.controller = controller;
    }
}
