// Stand-in for the AndroidX library's fragment manager (stubs/): only the members this app calls.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.List;

/** The fragment manager of one activity: runs transactions (BackStackRecord) and keeps the back stack. */
public class FragmentManager {
    final FragmentActivity activity;
    private final List<Fragment> added = new ArrayList<>();
    private final List<BackStackRecord> pending = new ArrayList<>();
    private final List<BackStackRecord> backStack = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean executing;

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    /** The added fragments, in the order they were added (a copy). */
    public List<Fragment> getFragments() {
        return new ArrayList<>(added);
    }

    /** Runs the committed transactions now, in commit order. */
    public void executePendingTransactions() {
        if (executing) {
            return; // the running loop below picks up transactions committed meanwhile
        }
        executing = true;
        try {
            while (!pending.isEmpty()) {
                BackStackRecord transaction = pending.remove(0);
                transaction.run();
                if (transaction.addToBackStack) {
                    backStack.add(transaction);
                }
            }
        } finally {
            executing = false;
        }
    }

    /** Queues a committed transaction; it runs at the next executePendingTransactions() or on the main looper's next turn. */
    int enqueue(BackStackRecord transaction) {
        int index = -1;
        if (transaction.addToBackStack) {
            index = backStack.size();
            for (BackStackRecord waiting : pending) {
                if (waiting.addToBackStack) {
                    index++;
                }
            }
        }
        pending.add(transaction);
        mainHandler.post(this::executePendingTransactions);
        return index;
    }

    /** How many committed transactions are on the back stack (run pending ones first with executePendingTransactions()). */
    public int getBackStackEntryCount() {
        return backStack.size();
    }

    /** Pops the newest back-stack entry; false when the back stack is empty. */
    boolean popBackStack() {
        executePendingTransactions();
        if (backStack.isEmpty()) {
            return false;
        }
        backStack.remove(backStack.size() - 1).pop();
        return true;
    }

    /** Adds a fragment straight into the given view group, now (used by FragmentStateAdapter pages). */
    public void addFragmentInto(ViewGroup container, Fragment fragment) {
        add(fragment, container, 0);
    }

    /** Adds a fragment: attaches it, builds its view into the container and resumes it. */
    void add(Fragment fragment, ViewGroup container, int enterAnim) {
        if (added.contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        added.add(fragment);
        fragment.mFragmentManager = this;
        fragment.mHost = new FragmentHostCallback(activity);
        fragment.onCreate(fragment.mArguments);
        fragment.mView = fragment.onCreateView(LayoutInflater.from(activity), container, null);
        if (fragment.mView != null) {
            if (container != null) {
                container.addView(fragment.mView);
                if (enterAnim != 0) {
                    fragment.mView.startAnimation(AnimationUtils.loadAnimation(activity, enterAnim));
                }
            }
            fragment.onViewCreated(fragment.mView, null);
        }
        fragment.onResume();
    }

    /**
     * Removes an added fragment: takes its view out of its container and detaches it. Fragments
     * whose views sit inside its view (pager pages) are removed with it. Does nothing when the
     * fragment is not added.
     */
    public void removeFragment(Fragment fragment) {
        if (!added.remove(fragment)) {
            return;
        }
        View view = fragment.mView;
        if (view != null) {
            for (Fragment other : new ArrayList<>(added)) {
                if (other.mView != null && isInside(other.mView, view)) {
                    removeFragment(other);
                }
            }
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
        fragment.mCalled = false;
        fragment.mHost = null;
    }

    private static boolean isInside(View view, View ancestor) {
        ViewParent parent = view.getParent();
        while (parent != null) {
            if (parent == ancestor) {
                return true;
            }
            parent = parent.getParent();
        }
        return false;
    }
}
