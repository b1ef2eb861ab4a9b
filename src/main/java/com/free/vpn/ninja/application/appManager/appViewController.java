/*
 * Keeps the alert overlay views and the host activity for the app list screen. On construction it
 * switches the window to draw an opaque status bar in colorPrimary. hideAlert hands a
 * DisableClickRunnable built with this object to the UI thread, so it may be called from any
 * thread.
 */
package com.free.vpn.ninja.application.appManager;

import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.fragment.app.FragmentActivity;

import app.connection.view.EventHandler;
import app.list.DisableClickRunnable;

import com.free.vpn.ninja.R;

public class appViewController {

    public FragmentActivity activity;
    public ConstraintLayout alertDialog;

    public TextView title;
    public TextView description;

    public appViewController(FragmentActivity activity,  EventHandler eventHandler,
                          ConstraintLayout alertDialog,
                          TextView title,
                          TextView description) {

        this.activity = activity;
        this.alertDialog = alertDialog;
        this.title = title;
        this.description = description;


        // These flags and the colour change the whole host activity's window, not just this
        // screen, and they stay set afterwards.
        Window window = activity.getWindow();
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // set statusbar color
        window.setStatusBarColor(this.activity.getResources().getColor(R.color.colorPrimary));
    }

    public void hideAlert() {
        // runOnUiThread runs the task at once when already on the UI thread and queues it
        // otherwise.
        activity.runOnUiThread(new DisableClickRunnable(this));
    }
}
