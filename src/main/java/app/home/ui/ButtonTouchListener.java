/*
 * Touch handler for the connect button that gives press feedback. On press it dims connectButton
 * and sets transitionButton's transition name to "pause". On release or cancel it restores full
 * opacity and the name "start". Returning false leaves the event unconsumed, so the view's own
 * click handling still runs.
 */
package app.home.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.free.vpn.ninja.application.homeManager.homeController;

public final class ButtonTouchListener implements View.OnTouchListener {
    public final homeController controller;

    public ButtonTouchListener(homeController controller) {
        this.controller = controller;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The controller's homeViews must already be set when touches arrive, since it is read on
        // every event.
        HomeViews views = this.controller.homeViews;
        // Pressing fades the button to half opacity and releasing or cancelling restores it, each
        // over 100 ms.
        switch (event.getAction()) {
            default:
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                views.connectButton
                        .animate()
                        .alpha(1.0F)
                        .setInterpolator(new LinearInterpolator())
                        .setDuration(100L);

                // "start" is the same name HomeViews gives transitionButton at setup, so a
                // released button is back in its initial state.
                views.transitionButton.setTransitionName("start");
                break;
            case MotionEvent.ACTION_DOWN:
                views.connectButton
                        .animate()
                        .alpha(0.5F)
                        .setInterpolator(new LinearInterpolator())
                        .setDuration(100L);

                views.transitionButton.setTransitionName("pause");
                break;
        }
        return false;
    }
}
