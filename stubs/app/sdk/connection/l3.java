// Stand-in for the VPN SDK (stubs/): step that reports a task's outcome to a completion callback (same as c.b.f.c_2).
package app.sdk.connection;

import com.anchorfree.vpnsdk.callbacks.CompletableCallback;

public class l3 extends c.b.f.c_2 {
    public l3(CompletableCallback callback) {
        super(callback);
    }
}
