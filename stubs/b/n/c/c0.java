// Stand-in for the support library's fragment manager (stubs/): only the members this app calls.
package b.n.c;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.List;

/** The fragment manager of one activity: runs transactions (a_2) and keeps the back stack. */
public class c0 {
    final p activity;
    private final List<m> added = new ArrayList<>();
    private final List<a_2> pending = new ArrayList<>();
    private final List<a_2> backStack = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean executing;

    c0(p activity) {
        this.activity = activity;
    }

    /** The added fragments, in the order they were added (a copy). */
    public List<m> O() {
        return new ArrayList<>(added);
    }

    /** Runs the committed transactions now, in commit order. */
    public void F() {
        if (executing) {
            return; // the running loop below picks up transactions committed meanwhile
        }
        executing = true;
        try {
            while (!pending.isEmpty()) {
                a_2 transaction = pending.remove(0);
                transaction.run();
                if (transaction.addToBackStack) {
                    backStack.add(transaction);
                }
            }
        } finally {
            executing = false;
        }
    }

    /** Queues a committed transaction; it runs at the next F() or on the main looper's next turn. */
    int enqueue(a_2 transaction) {
        int index = -1;
        if (transaction.addToBackStack) {
            index = backStack.size();
            for (a_2 waiting : pending) {
                if (waiting.addToBackStack) {
                    index++;
                }
            }
        }
        pending.add(transaction);
        mainHandler.post(this::F);
        return index;
    }

    /** How many committed transactions are on the back stack (run pending ones first with F()). */
    public int getBackStackEntryCount() {
        return backStack.size();
    }

    /** Pops the newest back-stack entry; false when the back stack is empty. */
    boolean popBackStack() {
        F();
        if (backStack.isEmpty()) {
            return false;
        }
        backStack.remove(backStack.size() - 1).pop();
        return true;
    }

    /** Adds a fragment straight into the given view group, now (used by FragmentStateAdapter pages). */
    public void addFragmentInto(ViewGroup container, m fragment) {
        add(fragment, container, 0);
    }

    /** Adds a fragment: attaches it, builds its view into the container and resumes it. */
    void add(m fragment, ViewGroup container, int enterAnim) {
        if (added.contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        added.add(fragment);
        fragment.A = this;
        fragment.B = new z(activity);
        fragment.M(fragment.o_2);
        fragment.N = fragment.P(LayoutInflater.from(activity), container, null);
        if (fragment.N != null) {
            if (container != null) {
                container.addView(fragment.N);
                if (enterAnim != 0) {
                    fragment.N.startAnimation(AnimationUtils.loadAnimation(activity, enterAnim));
                }
            }
            fragment.e0(fragment.N, null);
        }
        fragment.a0();
    }

    /**
     * Removes an added fragment: takes its view out of its container and detaches it. Fragments
     * whose views sit inside its view (pager pages) are removed with it. Does nothing when the
     * fragment is not added.
     */
    public void removeFragment(m fragment) {
        if (!added.remove(fragment)) {
            return;
        }
        View view = fragment.N;
        if (view != null) {
            for (m other : new ArrayList<>(added)) {
                if (other.N != null && isInside(other.N, view)) {
                    removeFragment(other);
                }
            }
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
        fragment.L = false;
        fragment.B = null;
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
