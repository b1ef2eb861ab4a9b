/*
 * Shows the ready-to-connect state: the ready texts appear, the label gets the connect background,
 * the loading animation fades out and the idle success animation plays. It then resets the UI and
 * tries to show an interstitial ad, which does nothing when ads are disabled.
 */
package app.home.ui;

import android.view.View;

import com.free.vpn.ninja.R;

public final class ReadyRunnable
        implements Runnable {

    public final HomeViews views;

    public ReadyRunnable(HomeViews views) {
        this.views = views;
    }

    @Override
    public final void run() {
        views.titleText.setText(R.string.fast_connection_ready);
        views.subtitleText.setText(R.string.tap_connect_to_start);
        views.connectLabel.setBackgroundResource(R.drawable.button_connect);
        views.loadingAnimation.animate().cancel();
        views.loadingAnimation.animate().alpha(0.0F);
        views.successAnimation.animate().alpha(1.0F).setDuration(1000L);
        views.successAnimation.setAnimation(R.raw.ninjav1);
        views.successAnimation.playAnimation();
        views.hintText.setVisibility(View.GONE);
        views.hintSubtext.setVisibility(View.GONE);
        views.resetUi();
        views.showInterstitialAd();

    }
}
