// Stand-in for the VPN SDK (stubs/): step that reports a task's result or error to a result callback.
package c.b.f;

import app.sdk.tasks.Continuation;
import app.sdk.tasks.Task;

import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;

public class b_2 implements Continuation {
    public final Callback callback;

    public b_2(Callback callback) {
        this.callback = callback;
    }

    @Override
    public Object then(Task task) {
        if (task.isFaulted()) {
            callback.failure(VpnException.of(task.getError()));
        } else {
            callback.success(task.getResult());
        }
        return null;
    }
}
