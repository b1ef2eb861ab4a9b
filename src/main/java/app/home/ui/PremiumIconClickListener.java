/*
 * Click handler for the header premium icon. It logs the click, then starts PremiumActivity
 * through the controller with an explicit intent built on the application context.
 */
package app.home.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.free.vpn.ninja.application.PremiumActivity;
import com.free.vpn.ninja.application.homeManager.homeController;

public class PremiumIconClickListener implements View.OnClickListener {
    public final homeController controller;

    public PremiumIconClickListener(homeController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        homeController.logEvent("HeaderPremiumIcon");
        Context context = controller.getApplicationContext();
        Intent intent = new Intent(context, PremiumActivity.class);

        controller.startActivity(intent);
    }
}
