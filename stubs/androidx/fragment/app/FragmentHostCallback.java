// Stand-in for the AndroidX library's fragment host (stubs/): only the members this app calls.
package androidx.fragment.app;

import android.content.Context;

/** The host a fragment is attached to while it is added: gives the fragment its activity. */
public class FragmentHostCallback {
    /** The activity the fragment lives in. */
    public final Context mContext;

    public FragmentHostCallback(Context k) {
        this.mContext = k;
    }
}
