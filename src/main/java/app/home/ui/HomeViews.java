/*
 * Holds the home screen's views and the state shown on them, and drives them from the connection
 * flow. The constructor sizes the connect button, starts its pulse animation, and picks the
 * connecting or idle look from AppSettings.connecting. Unless the "ads" preference is set, it also
 * prepares an interstitial ad. resetUi, showErrorUi and showMessage hand their work to
 * runOnUiThread, while country changes travel as numbered messages to StatusHandler, which reads
 * and updates countryCode, currentFlag and isFastest here. Runnables such as ReadyRunnable and
 * ConnectedRunnable take this object and change its views and fields directly.
 */
package app.home.ui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import app.connection.state.AppSettings;
import app.connection.view.AppUtils;
import app.connection.view.EventHandler;

import c.g.b.b.f.a.sm2;
import c.g.b.b.f.a.uk2;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.airbnb.lottie.LottieAnimationView;
import com.free.vpn.ninja.R;

public class HomeViews {

    public Button connectButton;
    public InterstitialAd interstitialAd;
    public Button transitionButton;
    public LottieAnimationView loadingAnimation;
    public LottieAnimationView successAnimation;
    public ImageView flagView;
    public ImageView fastestIcon;
    public ImageView flagBackground;
    public ImageView overlayCloseButton;
    public ImageView overlayBackground;
    public LinearLayout loadingLayout;
    public LinearLayout connectedLayout;
    public TextView titleText;
    public TextView subtitleText;
    public TextView connectedText;
    public TextView connectLabel;
    public DrawerLayout drawerLayout;
    public PulseAnimationHelper pulseHelper;
    /**
     * Mirrors the connect label text; StatusHandler code 5 writes it back to connectLabel.
     */
    public String statusText = "Tap To Connect";
    public FragmentActivity activity;
    public ConstraintLayout messageCard;
    public Button messageBackground;
    public TextView messageBody;
    public TextView messageTitle;
    /**
     * Replaced by a StatusHandler in the constructor; sendStatus depends on it.
     */
    public Handler statusHandler = null;
    /**
     * Lower-case country code stored by setCountry; it stays empty until a non-empty country is
     * given.
     */
    public String countryCode = "";
    /**
     * True while the fastest-server look is shown; StatusHandler codes 3, 4 and 5 switch it.
     */
    public boolean isFastest = true;
    /**
     * MessageRunnable writes the force flag of the last message it lets through.
     */
    public boolean messageForced = false;
    public FrameLayout overlayLayout;
    public TextView hintText;
    public TextView hintSubtext;
    public Button dialogButton;

    public SharedPreferences preferences;
    /**
     * True when the "ads" preference is set; interstitialAd is then never created and
     * showInterstitialAd does nothing.
     */
    public boolean adsDisabled = false;
    /**
     * Key of the flag currently shown, either a country code or the fastest-server marker;
     * StatusHandler compares against it to skip repeated updates.
     */
    public String currentFlag = "";

    /**
     * Must run on the UI thread with a live activity: it touches views and builds Handlers on the
     * current thread's looper.
     */
    public HomeViews(EventHandler listener, Button connectButton, Button transitionButton, LottieAnimationView successAnimation, ImageView fastestIcon, ImageView flagBackground, LinearLayout loadingLayout, ImageView closeButton, LinearLayout statusLayout, LinearLayout connectedLayout, TextView title, TextView subtitle, LottieAnimationView loadingAnimation, ImageView flagView, TextView connectedText, Button connectLabel, ImageView imageView3, ConstraintLayout messageCard, TextView messageBody, TextView messageTitle, FragmentActivity activity, TextView hintText, TextView hintSubtext, Button dialogButton, DrawerLayout drawerLayout, Button messageBackground, FrameLayout overlay, ImageView overlayCloseButton, ImageView overlayBackground) {
        this.connectButton = connectButton;
        this.transitionButton = transitionButton;
        this.loadingAnimation = loadingAnimation;
        this.successAnimation = successAnimation;
        this.flagView = flagView;
        this.fastestIcon = fastestIcon;
        this.loadingLayout = loadingLayout;
        this.connectedLayout = connectedLayout;
        this.titleText = title;
        this.subtitleText = subtitle;
        this.connectedText = connectedText;
        this.connectLabel = connectLabel;
        this.activity = activity;
        this.messageCard = messageCard;
        this.messageBody = messageBody;
        this.messageTitle = messageTitle;
        this.hintText = hintText;
        this.hintSubtext = hintSubtext;
        this.dialogButton = dialogButton;
        this.drawerLayout = drawerLayout;
        this.flagBackground = flagBackground;
        this.messageBackground = messageBackground;
        this.overlayLayout = overlay;
        this.overlayCloseButton = overlayCloseButton;
        this.overlayBackground = overlayBackground;
        this.pulseHelper = new PulseAnimationHelper();
        new PulseAnimationHelper();

        // init preference

        this.preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // With the "ads" preference unset or missing, an interstitial is created and its first
        // load is requested here, so one may be ready by the time showInterstitialAd runs.
        boolean adsRemoved = preferences.getBoolean("ads", false);
        if (!adsRemoved) {

            b.n.a_2.C(this.activity, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
            interstitialAd = new InterstitialAd(this.activity);
            interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            interstitialAd.loadAd(new AdRequest.Builder().build());
        } else {
            adsDisabled = true;
        }

        statusHandler = new StatusHandler(this);
        int baseSize = AppUtils.getSmallerScreenDimension();
        // 70% of AppUtils.getSmallerScreenDimension(), truncated by integer division: 1080 gives
        // 756.
        int buttonSize = (baseSize * 70) / 100;

        Typeface typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/gotham_med.ttf");
        connectLabel.setTypeface(typeface);

        // The cast needs connectButton to sit in a ConstraintLayout. The same params object is
        // then set on transitionButton and loadingAnimation, so all three share one size and set
        // of constraints.
        ConstraintLayout.LayoutParams buttonParams = (ConstraintLayout.LayoutParams) connectButton.getLayoutParams();
        buttonParams.width = buttonSize;
        buttonParams.height = buttonSize;
        connectButton.setLayoutParams(buttonParams);
        transitionButton.setLayoutParams(buttonParams);
        loadingAnimation.setLayoutParams(buttonParams);

        transitionButton.setAlpha(1.0F);
        // 3.5% of the smaller side in pixels, so 37.8 px at 1080.
        connectedText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 0.035f * AppUtils.getSmallerScreenDimension());
        transitionButton.setTransitionName("start");

        // pulse: the button scales up while fading out
        PulseAnimationHelper pulse = pulseHelper;
        pulse.width = transitionButton.getWidth();
        pulse.target = transitionButton;
        // A hardware layer suits the scale and alpha pulse.
        transitionButton.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        pulse.animator = ObjectAnimator.ofPropertyValuesHolder(transitionButton,
                PropertyValuesHolder.ofFloat("scaleX", 1.3F),
                PropertyValuesHolder.ofFloat("scaleY", 1.3F),
                PropertyValuesHolder.ofFloat("alpha", 0.0F));
        // Each pass waits 1.5 s, then grows the button to 1.3 times its size and fades it to 0
        // over 1.5 s. PulseAnimatorListener, added after start, receives the animator's events.
        pulse.animator.setStartDelay(1500L);
        pulse.animator.setDuration(1500L);
        pulse.animator.start();
        // Set after start(), so the button sits at 0.6 during the 1.5 s start delay.
        transitionButton.setAlpha(0.6F);
        pulse.animator.addListener(new PulseAnimatorListener(pulse, 1, 2));
        this.loadingLayout.setVisibility(View.GONE);

        // AppSettings.connecting picks the starting look: either "Connecting" with the loading
        // animation playing, or "Tap To Connect" with the animation hidden.
        if (AppSettings.connecting) {
            connectLabel.setText("Connecting");
            statusText = "Connecting";
            this.loadingAnimation.animate().alpha(1.0F).setDuration(1000L);
            this.loadingAnimation.setAnimation(R.raw.loading);
            this.loadingAnimation.playAnimation();
        } else {
            connectLabel.setText("Tap To Connect");
            statusText = "Tap To Connect";
            this.loadingAnimation.animate().cancel();
            // Zero duration hides the animation without a visible fade.
            this.loadingAnimation.animate().setDuration(0L).alpha(0.0F);
        }

        this.flagView.setAlpha(1.0F);
        this.hintText.setVisibility(View.GONE);
        this.hintSubtext.setVisibility(View.GONE);
        Window window = this.activity.getWindow();
        // The colour set below only shows with system bar backgrounds drawn and translucent status
        // cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(this.activity.getResources().getColor(R.color.colorPrimary));

        // The card starts hidden and transparent; ShowMessageRunnable fades it in whenever its
        // alpha is below 1.
        this.messageCard.setAlpha(0.0F);
        this.messageCard.setVisibility(View.GONE);
        this.messageBody.setTypeface(null, Typeface.BOLD);

        // EnableConnectButtonRunnable makes the connect button clickable 500 ms later.
        new Handler().postDelayed(new EnableConnectButtonRunnable(this), 500L);

    }

    // Advertisement Service
    public void showInterstitialAd() {

        // With ads disabled, interstitialAd is null, so this check has to come before any use of
        // it.
        if (!adsDisabled) {
            // A loaded ad is shown and another load is requested at once. The listener set here
            // replaces any earlier one and requests a further load each time an ad is closed.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
                interstitialAd.loadAd(new AdRequest.Builder().build());
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                });
            } else {
                // load a new ad only if no request is still running
                sm2 adState = interstitialAd.a;
                // loading stays false when the loader field is null or the remote call throws, so
                // in those cases a new load is requested.
                boolean loading = false;
                try {
                    uk2 adLoader = adState.e;
                    if (adLoader != null) {
                        loading = adLoader.z();
                    }
                } catch (RemoteException e) {
                    c.g.b.b.a.w.a_2.g3("#007 Could not call remote method.", e);
                }
                if (!loading) {
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
            }
        }
    }

    /**
     * runOnUiThread runs ResetUiRunnable at once when already on the UI thread, and queues it
     * otherwise.
     */
    public void resetUi() {
        activity.runOnUiThread(new ResetUiRunnable(this));
    }

    /**
     * Same pattern as resetUi, with ShowErrorRunnable.
     */
    public void showErrorUi() {
        activity.runOnUiThread(new ShowErrorRunnable(this));
    }

    public void closeDrawer() {
        // drawerLayout may be null if the caller passed none, and then nothing happens.
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(Gravity.START);
        }
    }

    /**
     * startDelay is the fade-in start delay in ms. overlayCloseButton accepts clicks only until
     * DisableOverlayRunnable runs 200 ms later.
     */
    public void showOverlay(int startDelay) {
        // Clicks are accepted from the start of the fade. A second showOverlay within 200 ms is
        // still switched off by the first call's pending runnable.
        overlayCloseButton.setClickable(true);
        overlayLayout.setAlpha(0.0F);
        overlayLayout.setVisibility(View.VISIBLE);
        // Cancelling drops any running overlay animation, so the new fade starts from alpha 0.
        // With startDelay 300 the overlay stays invisible for 300 ms, then fades in and scales to
        // 1 over 150 ms.
        overlayLayout.animate().cancel();
        overlayLayout.animate().setDuration(150L).scaleY(1.0F).scaleX(1.0F).alpha(1.0F).setStartDelay(startDelay).start();
        (new Handler()).postDelayed(new DisableOverlayRunnable(this), 200L);
    }

    public void setCountry(String country) {
        // Status 3 means a country was given and 4 means none. setCountry("DE") stores "de" and
        // sends 3, while setCountry("") leaves countryCode as it was and sends 4. A null country
        // throws on equals.
        int statusCode = 3;
        if (!country.equals("")) {
            countryCode = country.toLowerCase();
        } else {
            statusCode = 4;
        }
        sendStatus(statusCode);
    }

    /**
     * force true forces the message even when the same title is already up.
     */
    public void showMessage(String title, String body, boolean force, boolean positiveButton) {
        // MessageRunnable receives the title, body and flags on the UI thread and decides whether
        // to show them.
        activity.runOnUiThread(new MessageRunnable(this, title, force, positiveButton, body));
    }

    public void sendStatus(int code) {
        // The code travels in Message.what; StatusHandler acts on 3, 4 and 5 and ignores any other
        // value.
        Message message = new Message();
        message.what = code;
        statusHandler.sendMessage(message);
    }
}
