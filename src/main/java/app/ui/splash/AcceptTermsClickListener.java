/*
 * Accepting the terms opens the home screen, records "terms" as true through the given editor and
 * closes the terms screen.
 */
package app.ui.splash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.free.vpn.ninja.application.homeManager.homeController;
import com.free.vpn.ninja.application.splash.splash_terms;

public class AcceptTermsClickListener implements View.OnClickListener {
    public final splash_terms terms;
    public final SharedPreferences.Editor editor;

    public AcceptTermsClickListener(splash_terms terms,
                                    SharedPreferences.Editor editor){
        this.terms = terms;
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        terms.startActivity(new Intent(terms, homeController.class));
        terms.prefs.getBoolean("terms", false);
        editor.putBoolean("terms", true);
        // commit writes at once, so the accepted flag is stored before the terms activity
        // finishes.
        editor.commit();
        terms.finish();
    }
}
