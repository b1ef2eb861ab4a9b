/*
 * Copies each animation frame's value into the splash progress bar.
 */
package app.ui.splash;

import android.animation.ValueAnimator;

import com.free.vpn.ninja.application.splash.splash_controller;

public class SplashProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final splash_controller splash;
    public SplashProgressListener(splash_controller splashController){
        this.splash = splashController;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast assumes an integer animator, and any other value type fails here.
        splash.progressBar.setProgress((Integer) animation.getAnimatedValue());
    }
}
