// Stand-in for the support library's fragment (stubs/): only the members this app calls.
package b.n.c;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** A fragment: a piece of screen with its own view, added to an activity by its manager (c0). */
public class m {
    /** Arguments (set with r0). */
    public Bundle o_2;
    /** Resumed: set by a0. */
    public boolean L;
    /** The manager this fragment was added with. */
    public c0 A;
    /** The host while added, null otherwise. */
    public z B;
    /** The fragment's view (what P returned). */
    public View N;

    /** onCreate. */
    public void M(Bundle savedInstanceState) {
    }

    /** onCreateView. */
    public View P(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onViewCreated. */
    public void e0(View view, Bundle savedInstanceState) {
    }

    /** onResume. */
    public void a0() {
        L = true;
    }

    /** Sets the arguments. */
    public void r0(Bundle args) {
        o_2 = args;
    }

    /** The activity while added, null once removed. */
    public p f() {
        return B == null || A == null ? null : A.activity;
    }

    /** The activity's resources; the fragment must be added. */
    public Resources x() {
        p activity = f();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return activity.getResources();
    }
}
