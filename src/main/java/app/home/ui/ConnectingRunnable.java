/*
 * Puts the home screen into its connecting state: the connected layout is shown, the connecting
 * texts are set, and the loading animation is faded in and played.
 */
package app.home.ui;

import android.view.View;

import com.free.vpn.ninja.R;

public final class ConnectingRunnable
        implements Runnable {

    public final HomeViews views;

    public ConnectingRunnable(HomeViews views) {
        this.views = views;
    }

    @Override
    public final void run() {
        views.loadingLayout.setVisibility(View.GONE);
        views.connectedLayout.setVisibility(View.VISIBLE);
        views.titleText.setText(R.string.connecting);
        views.subtitleText.setText(R.string.preparing);
        views.loadingAnimation.animate().cancel();
        views.loadingAnimation.animate().alpha(1.0F);
        views.loadingAnimation.setAnimation(R.raw.loading);
        views.loadingAnimation.playAnimation();
        // An empty country sends status 4 to StatusHandler, which switches the flag area back to
        // the fastest-server look.
        views.setCountry("");
        views.resetUi();
    }
}
