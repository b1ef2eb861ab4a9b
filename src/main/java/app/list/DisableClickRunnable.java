/*
 * Closes the alert. It stops any running dialog animation, makes the dialog and two children of
 * its inner ConstraintLayout unclickable, fades it out over 200 ms, and then HideViewRunnable
 * removes it.
 */
package app.list;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.free.vpn.ninja.application.appManager.appViewController;

public final class DisableClickRunnable implements Runnable {
    public final appViewController controller;

    @Override
    public final void run() {

        appViewController controller = this.controller;

        controller.alertDialog.animate().cancel();
        // Clicks are cut off before the fade so taps during the fade-out do nothing;
        // EnableClickRunnable restores the same three views.
        controller.alertDialog.setClickable(false);
        ((ConstraintLayout)controller.alertDialog.getChildAt(0)).getChildAt(1).setClickable(false);
        ((ConstraintLayout)controller.alertDialog.getChildAt(0)).getChildAt(2).setClickable(false);
        controller.alertDialog.animate().setDuration(200L).alpha(0.0F).withEndAction(new HideViewRunnable(controller));

    }

    public DisableClickRunnable(appViewController controller) {
        this.controller = controller;
    }
}
