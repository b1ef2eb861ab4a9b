/*
 * Launcher activity. Unless the stored "ads" flag is true, it initializes the ads library and
 * starts loading an interstitial. It then runs an integer animation from 0 to 100, whose listeners
 * drive the progress bar and the move to the next screen.
 */
package com.free.vpn.ninja.application.splash;

import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ProgressBar;

import app.ui.splash.SplashAnimationEndListener;
import app.ui.splash.SplashProgressListener;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.free.vpn.ninja.R;

/**
 * Launcher: fills the progress bar over three seconds, then SplashAnimationEndListener opens the
 * terms or the home screen. The interstitial is loaded meanwhile, only while ads are on.
 */
public class splash_controller extends AppCompatActivity {
    public ProgressBar progressBar;
    public SharedPreferences prefs;
    public InterstitialAd ad;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        progressBar = findViewById(R.id.progressBar);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // The flag defaults to false, so a fresh install loads ads; a stored true skips the block
        // and leaves ad null.
        if (!prefs.getBoolean("ads", false)) {
            b.n.a_2.C(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
            ad = new InterstitialAd(this);
            ad.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            ad.loadAd(new AdRequest.Builder().build());
        }

        // Produces integer values from 0 to 100 over 3000 ms; with the default
        // accelerate-decelerate interpolator, the values change slowly at the ends and faster in
        // the middle.
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(3000L);
        animator.addUpdateListener(new SplashProgressListener(this));
        // Both listeners are attached before start, so no update and no end callback is missed.
        animator.addListener(new SplashAnimationEndListener(this));
        animator.start();
    }
}
