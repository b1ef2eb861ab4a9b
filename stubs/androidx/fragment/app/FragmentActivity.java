// Stand-in for the AndroidX library's fragment activity (stubs/): only the members this app calls.
package androidx.fragment.app;

import android.app.Activity;

/** An activity that owns one fragment manager; back pops the fragment back stack first. */
public class FragmentActivity extends Activity {
    private FragmentManager fragments;

    /** Its fragment manager, made on first use. */
    public FragmentManager getSupportFragmentManager() {
        if (fragments == null) {
            fragments = new FragmentManager(this);
        }
        return fragments;
    }

    @Override
    public void onBackPressed() {
        if (fragments != null && fragments.popBackStack()) {
            return;
        }
        super.onBackPressed();
    }
}
