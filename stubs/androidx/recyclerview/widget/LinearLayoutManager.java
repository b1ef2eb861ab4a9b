// Stand-in for RecyclerView's LinearLayoutManager (stubs/): only the members this app calls.
package androidx.recyclerview.widget;

import android.content.Context;

/** Vertical list layout for a RecyclerView; the stand-in RecyclerView is always a vertical list. */
public class LinearLayoutManager {
    final Context context;

    public LinearLayoutManager(Context context) {
        this.context = context;
    }
}
