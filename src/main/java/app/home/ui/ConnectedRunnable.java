/*
 * Switches the home screen into its connected state on whatever thread runs it. It fades in and
 * plays the success animation, hides the loading animation, sets the success texts, and swaps the
 * loading layout for the connected one. It then tries to show an interstitial ad and hides both
 * hint lines.
 */
package app.home.ui;

import android.view.View;

import com.free.vpn.ninja.R;

public final class ConnectedRunnable
        implements Runnable {

    public final HomeViews views;

    public ConnectedRunnable(HomeViews views) {
        this.views = views;
    }

    @Override
    public final void run() {
        views.successAnimation.animate().alpha(1.0F).setDuration(1000L);
        views.successAnimation.setAnimation(R.raw.ninjav2);
        views.successAnimation.playAnimation();
        // Cancelling first stops any fade-in still under way, so the fade to 0 takes over from the
        // current alpha.
        views.loadingAnimation.animate().cancel();
        views.loadingAnimation.animate().alpha(0.0F);
        views.resetUi();
        views.titleText.setText(R.string.connection_success);
        views.subtitleText.setText(R.string.success_browse_app);
        views.connectedLayout.setVisibility(View.VISIBLE);
        views.loadingLayout.setVisibility(View.GONE);
        views.showInterstitialAd();
        views.hintText.setVisibility(View.GONE);
        views.hintSubtext.setVisibility(View.GONE);
    }
}
