package app.ui.splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;

import com.free.vpn.ninja.application.homeManager.homeController;
import com.free.vpn.ninja.application.splash.splash_controller;
import com.free.vpn.ninja.application.splash.splash_terms;

/**
 * Runs when the splash animation ends and picks the next screen from the saved preferences.
 */
public class SplashAnimationEndListener extends AnimatorListenerAdapter {
    public final splash_controller splash;
    public SplashAnimationEndListener(splash_controller splashController){
        this.splash = splashController;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        // Without accepted terms the user goes to the terms screen, and the splash is not finished
        // on that path.
        if(!splash.prefs.getBoolean("terms", false)) splash.startActivity(new Intent(splash, splash_terms.class));
        else {
            // With "ads" true the home screen opens directly; otherwise a loaded ad is shown after
            // the home screen is started.
            if(splash.prefs.getBoolean("ads", false)) splash.startActivity(new Intent(splash, homeController.class));
            else if(splash.ad.isLoaded()){
                splash.startActivity(new Intent(splash, homeController.class));
                splash.ad.show();
            }
            else splash.startActivity(new Intent(splash, homeController.class));
            // The splash is finished on each branch that opens the home screen.
            splash.finish();
        }
    }
}
