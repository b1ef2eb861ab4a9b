// Stand-in for the VPN SDK (stubs/): step that reports a task's result to a result callback (same as c.b.f.b_2).
package app.sdk.connection;

import com.anchorfree.vpnsdk.callbacks.Callback;

public class b_2 extends c.b.f.b_2 {
    public b_2(Callback callback) {
        super(callback);
    }
}
