/*
 * Opens the privacy policy screen from the terms screen when clicked, and leaves the terms screen
 * on the back stack.
 */
package app.ui.splash;

import android.content.Intent;
import android.view.View;

import com.free.vpn.ninja.application.PrivacyPolicyActivity;
import com.free.vpn.ninja.application.splash.splash_terms;

public class PrivacyPolicyClickListener implements View.OnClickListener {
    public final splash_terms terms;
    public PrivacyPolicyClickListener(splash_terms terms){
        this.terms = terms;
    }

    @Override
    public void onClick(View v) {
        terms.startActivity(new Intent(terms, PrivacyPolicyActivity.class));
    }
}
