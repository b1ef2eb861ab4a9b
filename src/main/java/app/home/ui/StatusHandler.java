/*
 * Applies status codes from HomeViews.sendStatus to the flag area and connect label. Code 3 shows
 * the flag and country name for HomeViews.countryCode, and code 4 switches to the fastest-server
 * look. Code 5 restores the fastest marker and rewrites the label from statusText, and any other
 * code is ignored. currentFlag and isFastest in HomeViews act as guards, so a repeated code does
 * not redo its work.
 */
package app.home.ui;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.free.vpn.ninja.R;

import c.g.e.t.f0.h_2;

import java.util.Locale;

public class StatusHandler extends Handler {
    public final HomeViews views;

    /**
     * The no-argument Handler constructor binds it to the looper of the thread that runs the
     * HomeViews constructor, and messages are handled there.
     */
    public StatusHandler(HomeViews viewController) {
        this.views = viewController;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            default:
                return;
            case 4:
                // A hidden flag is faded back in first, whatever the fastest state, so the area is
                // not left blank.
                if (views.flagView.getAlpha() == 0.0F) {
                    views.flagView.animate().alpha(1.0F);
                }

                // Acts only when leaving the country look; after the first 4, further 4s change
                // nothing but the alpha.
                if (!views.isFastest) {
                    views.isFastest = true;
                    views.flagBackground.setBackgroundResource(R.drawable.ic_earth);
                    views.connectedText.setText("Fastest Server");

                    // marker for the fastest-server icon
                    if (!views.currentFlag.equals("2131231056")) {
                        // The flag image gives way to the fastest icon, and currentFlag takes the
                        // marker so the next check skips this.
                        views.flagView.setVisibility(View.GONE);
                        views.currentFlag = "2131231056";
                        views.fastestIcon.setVisibility(View.VISIBLE);
                    }
                }
                return;
            case 3:
                // Cleared even when countryCode is empty, in which case nothing else changes.
                views.isFastest = false;

                if (!views.countryCode.equals("")) {
                    if (views.flagView.getAlpha() == 0.0F) {
                        views.flagView.animate().alpha(1.0F);
                    }
                    // The same country twice does nothing: with currentFlag "de" and countryCode
                    // "de" the block is skipped.
                    if (!views.currentFlag.equals(views.countryCode)) {
                        views.flagView.setVisibility(View.VISIBLE);
                        views.currentFlag = views.countryCode;

                        // Clearing the resource first drops the earth background set by code 4
                        // before the country drawable goes in.
                        views.flagBackground.setBackgroundResource(0);
                        views.flagBackground.setBackground(h_2.m(views.activity, views.countryCode));
                        Drawable flag = h_2.m(views.activity, views.countryCode);

                        try {
                            // A mostly visible flag, at alpha 0.7 or more, fades out over 150 ms
                            // before SetFlagAnimatedRunnable runs. A dimmer flag is cleared at
                            // once and SetFlagInstantRunnable runs instead.
                            if (views.flagView.getAlpha() >= 0.7F) {
                                views.flagView.animate().cancel();
                                ViewPropertyAnimator fadeOut = views.flagView.animate().alpha(0.0F).setDuration(150L);
                                fadeOut.withEndAction(new SetFlagAnimatedRunnable(views, flag)).start();
                            } else {
                                views.flagView.animate().cancel();
                                ViewPropertyAnimator fadeOut = views.flagView.animate().alpha(0.0F).setDuration(0L);
                                fadeOut.withEndAction(new SetFlagInstantRunnable(views, flag)).start();
                            }
                        } catch (Exception exception) {
                        }
                        // A Locale with an empty language and this country gives the country name
                        // in the default locale, for example "de" gives "Germany" in an English
                        // locale.
                        Locale locale = new Locale("", views.countryCode);
                        views.connectedText.setText("Connected | " + locale.getDisplayCountry());
                        views.fastestIcon.setVisibility(View.GONE);
                    }
                }

                return;

            case 5:
                if (views.flagView.getAlpha() == 0.0F) {
                    views.flagView.animate().setDuration(0L).cancel();
                    views.flagView.animate().setDuration(0L).alpha(1.0F);
                }
                // Acts only when the marker is not already current. It then forces the flag and
                // label fully visible and puts statusText back on the label.
                if (!views.currentFlag.equals("2131231056")) {
                    views.currentFlag = "2131231056";
                    views.isFastest = true;
                    views.flagView.animate().cancel();
                    views.connectLabel.animate().cancel();
                    views.connectLabel.setAlpha(1.0F);
                    views.flagView.animate().cancel();
                    views.flagView.animate().setDuration(0L).alpha(1.0F);

                    if (!views.statusText.equals("Terminating") && !views.statusText.equals("DISCONNECT")
                            && !views.statusText.equals("Tap To Connect")) {
                        views.statusText.equals("Connecting");
                    }
                    // The label takes HomeViews.statusText as it stands, for example "Tap To
                    // Connect" or "Connecting" as set by the constructor.
                    views.connectLabel.setText(views.statusText);
                }
                break;
        }
    }
}
