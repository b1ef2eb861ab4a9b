/*
 * Makes the alert dialog clickable again, along with the children at indices 1 and 2 of its first
 * child, a ConstraintLayout. ShowAlertRunnable runs it when the dialog's fade-in ends.
 */
package app.list;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.free.vpn.ninja.application.appManager.appViewController;

public final class EnableClickRunnable implements Runnable {
    public final appViewController controller;

    @Override
    public final void run() {
        appViewController controller = this.controller;
        controller.alertDialog.setClickable(true);
        ((ConstraintLayout)controller.alertDialog.getChildAt(0)).getChildAt(1).setClickable(true);
        ((ConstraintLayout)controller.alertDialog.getChildAt(0)).getChildAt(2).setClickable(true);
    }

    public EnableClickRunnable(appViewController controller) {
        this.controller = controller;
    }
}
