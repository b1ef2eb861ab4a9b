// Stand-in for the ads library's logger (stubs/).
package c.g.b.b.a.w;

import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    /** Logs a warning with its cause. */
    public static void g3(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
