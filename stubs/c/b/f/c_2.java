// Stand-in for the VPN SDK (stubs/): step that reports a task's outcome to a completion callback.
package c.b.f;

import app.sdk.tasks.Continuation;
import app.sdk.tasks.Task;

import c.b.i.l.b_2;
import c.b.i.n.n;

public class c_2 implements Continuation {
    public final b_2 callback;

    public c_2(b_2 callback) {
        this.callback = callback;
    }

    @Override
    public Object then(Task task) {
        if (task.isFaulted()) {
            callback.a(n.of(task.getError()));
        } else {
            callback.b();
        }
        return null;
    }
}
