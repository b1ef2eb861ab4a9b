/*
 * The splash is started and given 4 seconds of looper time. Then each activity the current screen
 * starts is built from its intent, given 2 seconds, recorded by show, and has its accept button
 * tapped if it has one. This repeats until a screen starts nothing more. If that last screen is
 * home, useHome drives it, with waitFor between the steps. show lists the visible texts through
 * collect and draws the decor view into a PNG file.
 */
package com.free.vpn.ninja;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.connection.state.AccountState;

import com.free.vpn.ninja.application.homeManager.homeController;
import com.free.vpn.ninja.application.proxyManager.proxyController;
import com.free.vpn.ninja.application.serverManager.serverController;
import com.free.vpn.ninja.application.splash.splash_controller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app the way a user does: the launcher, the splash to its end, then each screen it
 * opens (terms, accept, home), then on home connects, disconnects and picks Germany in the server
 * list. Prints each screen's visible texts and saves a PNG of it under target/. Run only by the
 * README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(splash_controller.class).setup().get();
        show(screen, "splash");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Only the current screen's started intents are read, so a screen that starts nothing ends
        // the chain.
        while (true) {
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                break;
            }
            // asSubclass throws if the named class is not an Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Building with the intent passes its extras to the new screen.
            screen = Robolectric.buildActivity(type, next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            String name = screen.getClass().getSimpleName();
            show(screen, name);
            View accept = screen.findViewById(R.id.accept);
            if (accept != null) {
                System.out.println("[start] tapping ACCEPT");
                // Whatever this click starts is picked up on the next pass of the loop.
                accept.performClick();
            }
        }
        // If the chain stops on any other screen, the home steps are skipped.
        if (screen instanceof homeController) {
            useHome((homeController) screen);
        }
    }

    /** On the home screen: connect, disconnect, then pick Germany in the server list. */
    static void useHome(homeController home) throws Exception {
        System.out.println("[start] tapping CONNECT");
        home.homeViews.connectButton.performClick();
        // Each wait runs the main looper in 100 ms steps and fails the test once its limit in
        // seconds passes.
        TestSupport.waitFor("connected", 30, () -> home.homeViews.statusText.equals("DISCONNECT"));
        TestSupport.waitFor("flag", 5, () -> home.homeViews.connectedText.getText().toString().startsWith("Connected |"));
        show(home, "home-connected");
        System.out.println("[start] tapping DISCONNECT");
        home.homeViews.connectButton.performClick();
        TestSupport.waitFor("disconnected", 30, () -> home.homeViews.statusText.equals("Tap To Connect"));
        show(home, "home-disconnected");

        // The server list is opened only after the controller reports the servers loaded; after
        // that, the Germany row is awaited.
        TestSupport.waitFor("server list", 20,
                () -> proxyController.instance.registrationStatus == AccountState.LOADING_SERVER_SUCCESS);
        System.out.println("[start] tapping the server icon");
        home.findViewById(R.id.header_servers).performClick();
        // The first open screen is taken as the server list, and row returns null until a Germany
        // row exists.
        TestSupport.waitFor("rows", 10, () -> ServerListTest.row((serverController) home.openScreens().get(0), "Germany") != null);
        show(home, "server-list");
        System.out.println("[start] picking Germany, then CONNECT");
        ServerListTest.row((serverController) home.openScreens().get(0), "Germany").performClick();
        home.homeViews.connectButton.performClick();
        TestSupport.waitFor("connected", 30, () -> home.homeViews.connectedText.getText().toString().equals("Connected | Germany"));
        show(home, "home-germany");
    }

    static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("[start] screen " + name + ":" + texts);
        // An unmeasured decor view has size 0, so a 480 by 800 bitmap is used instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream does not create the target directory, so that directory must already
        // exist.
        File file = new File("target", "screen-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] saved " + file);
    }

    static void collect(View view, StringBuilder texts) {
        // A view that is not VISIBLE ends the walk here, so none of its children are read.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Texts that are empty or only whitespace are skipped, and each other text goes on its own
        // indented line.
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            texts.append("\n    ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
