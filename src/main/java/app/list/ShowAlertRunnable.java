package app.list;

import android.view.View;
import com.free.vpn.ninja.application.appManager.appViewController;

/**
 * The second constructor argument is shown in the description view, the third in the title view.
 */
public final class ShowAlertRunnable implements Runnable {
    public final appViewController controller;
    public final String message;
    public final String title;

    @Override
    public final void run() {
        appViewController controller = this.controller;
        String message = this.message;
        String title = this.title;

        // A partly hidden alert fades in from zero over 200 ms and becomes tappable only when the
        // fade ends.
        if (controller.alertDialog.getAlpha() < 1.0F) {
            controller.alertDialog.animate().cancel();
            controller.alertDialog.setAlpha((float)0.0);
            controller.alertDialog.animate().setDuration((long)200).alpha((float)1.0).withEndAction(new EnableClickRunnable(controller));
            controller.description.setText(message);
            controller.title.setText(title);
            controller.alertDialog.setVisibility(View.VISIBLE);
        } else {
            // An already visible alert keeps its clickability; only the texts fade in again with
            // the new content.
            controller.description.animate().cancel();
            controller.title.animate().cancel();
            controller.description.setAlpha((float)0.0);
            controller.title.setAlpha((float)0.0);
            controller.description.animate().alpha((float)1.0);
            controller.title.animate().alpha((float)1.0);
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
