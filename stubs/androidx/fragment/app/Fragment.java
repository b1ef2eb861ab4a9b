// Stand-in for the AndroidX library's fragment (stubs/): only the members this app calls.
package androidx.fragment.app;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** A fragment: a piece of screen with its own view, added to an activity by its FragmentManager. */
public class Fragment {
    /** Arguments (set with setArguments). */
    public Bundle mArguments;
    /** Set by onResume: the lifecycle call reached the base class. */
    public boolean mCalled;
    /** The manager this fragment was added with. */
    public FragmentManager mFragmentManager;
    /** The host while added, null otherwise. */
    public FragmentHostCallback mHost;
    /** The fragment's view (what onCreateView returned). */
    public View mView;

    /** onCreate. */
    public void onCreate(Bundle savedInstanceState) {
    }

    /** onCreateView. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onViewCreated. */
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    /** onResume. */
    public void onResume() {
        mCalled = true;
    }

    /** Sets the arguments. */
    public void setArguments(Bundle args) {
        mArguments = args;
    }

    /** The activity while added, null once removed. */
    public FragmentActivity getActivity() {
        return mHost == null || mFragmentManager == null ? null : mFragmentManager.activity;
    }

    /** The activity's resources; the fragment must be added. */
    public Resources getResources() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return activity.getResources();
    }
}
