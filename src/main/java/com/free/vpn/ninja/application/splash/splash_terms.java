/*
 * Terms activity that connects the accept button and the privacy link to their listeners. The
 * accept listener receives this activity and an editor on the default preferences, where "terms"
 * is kept.
 */
package com.free.vpn.ninja.application.splash;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import app.ui.splash.AcceptTermsClickListener;
import app.ui.splash.PrivacyPolicyClickListener;

import androidx.appcompat.app.AppCompatActivity;

import com.free.vpn.ninja.R;

/**
 * Terms screen shown until "terms" is stored: accept opens home, the link opens the privacy
 * policy.
 */
public class splash_terms extends AppCompatActivity {
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // A new editor is created and handed over; its changes reach the preferences only once
        // they are committed or applied.
        findViewById(R.id.accept).setOnClickListener(new AcceptTermsClickListener(this, prefs.edit()));
        findViewById(R.id.privacy_link).setOnClickListener(new PrivacyPolicyClickListener(this));
    }
}
