/*
 * Shows the alert dialog with a title and message. It either fades the whole dialog in or, if the
 * dialog is already fully shown, only refreshes its text.
 */
package app.list;

import android.view.View;
import com.free.vpn.ninja.application.appManager.appViewController;

public final class ShowAlertRunnable implements Runnable {
    public final appViewController controller;
    public final String message;
    public final String title;

    @Override
    public final void run() {
        appViewController controller = this.controller;
        String message = this.message;
        String title = this.title;

        // Below full alpha the dialog is hidden or mid-fade, so it restarts from 0 and fades in
        // over 200 ms. Only then does EnableClickRunnable re-enable clicks.
        if (controller.alertDialog.getAlpha() < 1.0F) {
            controller.alertDialog.animate().cancel();
            controller.alertDialog.setAlpha(0.0F);
            controller.alertDialog.animate().setDuration(200L).alpha(1.0F).withEndAction(new EnableClickRunnable(controller));
            controller.description.setText(message);
            controller.title.setText(title);
            controller.alertDialog.setVisibility(View.VISIBLE);
        } else {
            // The dialog is already open, so only the two labels blink from 0 back to 1 at the
            // default animation duration; clickability is left unchanged.
            controller.description.animate().cancel();
            controller.title.animate().cancel();
            controller.description.setAlpha(0.0F);
            controller.title.setAlpha(0.0F);
            controller.description.animate().alpha(1.0F);
            controller.title.animate().alpha(1.0F);
            controller.description.setText(message);
            controller.title.setText(title);
        }

    }

    public ShowAlertRunnable(appViewController controller, String message, String title) {
        this.controller = controller;
        this.message = message;
        this.title = title;
    }
}
