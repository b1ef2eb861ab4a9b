// Stand-in for the support library's fragment activity (stubs/): only the members this app calls.
package b.n.c;

import android.app.Activity;

/** An activity that owns one fragment manager; back pops the fragment back stack first. */
public class p extends Activity {
    private c0 fragments;

    /** Its fragment manager, made on first use. */
    public c0 v() {
        if (fragments == null) {
            fragments = new c0(this);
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
