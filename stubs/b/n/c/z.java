// Stand-in for the support library's fragment host (stubs/): only the members this app calls.
package b.n.c;

import android.content.Context;

/** The host a fragment is attached to while it is added: gives the fragment its activity. */
public class z {
    /** The activity the fragment lives in. */
    public final Context k;

    public z(Context k) {
        this.k = k;
    }
}
