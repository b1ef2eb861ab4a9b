/*
 * Shows the privacy policy by loading a fixed web page into a WebView, with a home button that
 * runs the default back action.
 */
package com.free.vpn.ninja.application;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.free.vpn.ninja.R;

public class PrivacyPolicyActivity extends AppCompatActivity {
    public ImageButton homeButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        WebView webView = findViewById(R.id.webViewPrivacy);
        homeButton = findViewById(R.id.home);
        // onBackPressed is not overridden here, so the button finishes this activity through the
        // standard back handling instead of opening the home screen.
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        webView.loadUrl("https://apps.example/vpn/privacy.html");
    }

}
