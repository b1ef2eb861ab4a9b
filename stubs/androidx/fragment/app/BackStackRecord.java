// Stand-in for the AndroidX library's fragment transaction (stubs/): only the members this app calls.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** A fragment transaction (back-stack record): a list of add/remove steps run by the manager. */
public class BackStackRecord {
    private static final int OP_ADD = 1;
    private static final int OP_REMOVE = 3;

    private record Op(int cmd, int containerViewId, Fragment fragment, String tag) {
    }

    private final FragmentManager manager;
    private final List<Op> ops = new ArrayList<>();
    private boolean committed;
    boolean addToBackStack;
    String name;

    /** Animation resource ids: enter, exit, pop enter, pop exit (0 = none). */
    public int mEnterAnim;
    public int mExitAnim;
    public int mPopEnterAnim;
    public int mPopExitAnim;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /** Adds the fragment into the view with this id (op 1 = add; the only op supported). */
    public BackStackRecord doAddOp(int containerViewId, Fragment fragment, String tag, int op) {
        if (op != OP_ADD) {
            throw new UnsupportedOperationException("Unsupported fragment op " + op);
        }
        ops.add(new Op(OP_ADD, containerViewId, fragment, tag));
        return this;
    }

    /** Removes the fragment. */
    public BackStackRecord remove(Fragment fragment) {
        ops.add(new Op(OP_REMOVE, 0, fragment, null));
        return this;
    }

    /** Puts the transaction on the back stack under this name: popping it removes what it added. */
    public BackStackRecord addToBackStack(String name) {
        this.addToBackStack = true;
        this.name = name;
        return this;
    }

    /** Commits: queues on the manager. Returns the back-stack index, or -1 when not on the back stack. */
    public int commit() {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
        return manager.enqueue(this);
    }

    /** Runs the steps; containers are looked up in the activity now. */
    void run() {
        for (Op op : ops) {
            if (op.cmd == OP_ADD) {
                manager.add(op.fragment, findContainer(op.containerViewId), mEnterAnim);
            } else {
                manager.removeFragment(op.fragment);
            }
        }
    }

    /** Undoes the transaction when popped from the back stack: the fragments it added are removed. */
    void pop() {
        for (int index = ops.size() - 1; index >= 0; index--) {
            Op op = ops.get(index);
            if (op.cmd == OP_ADD) {
                manager.removeFragment(op.fragment);
            }
        }
    }

    private ViewGroup findContainer(int id) {
        if (id == 0) {
            return null;
        }
        View view = manager.activity.findViewById(id);
        if (!(view instanceof ViewGroup)) {
            throw new IllegalArgumentException("No view group found for id 0x" + Integer.toHexString(id)
                    + " for fragment transaction " + name);
        }
        return (ViewGroup) view;
    }
}
