// Stand-in for the VPN SDK (stubs/): step that reports a task's result or error to a result callback.
package c.b.f;

import app.sdk.tasks.Continuation;
import app.sdk.tasks.Task;

import c.b.i.l.a_2;
import c.b.i.n.n;

public class b_2 implements Continuation {
    public final a_2 callback;

    public b_2(a_2 callback) {
        this.callback = callback;
    }

    @Override
    public Object then(Task task) {
        if (task.isFaulted()) {
            callback.a(n.of(task.getError()));
        } else {
            callback.b(task.getResult());
        }
        return null;
    }
}
