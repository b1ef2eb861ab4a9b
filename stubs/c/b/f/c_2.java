// Stand-in for the VPN SDK (stubs/): step that reports a task's outcome to a completion callback.
package c.b.f;

import app.sdk.tasks.Continuation;
import app.sdk.tasks.Task;

import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.exceptions.VpnException;

public class c_2 implements Continuation {
    public final CompletableCallback callback;

    public c_2(CompletableCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object then(Task task) {
        if (task.isFaulted()) {
            callback.error(VpnException.of(task.getError()));
        } else {
            callback.complete();
        }
        return null;
    }
}
