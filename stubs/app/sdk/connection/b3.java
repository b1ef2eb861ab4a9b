// Stand-in for the VPN SDK (stubs/): installs a transport list in the transport manager.
package app.sdk.connection;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class b3 implements Callable<Object> {
    public final y6 manager;
    public final List<r6> transports;

    public b3(y6 manager, List<r6> transports) {
        this.manager = manager;
        this.transports = transports;
    }

    @Override
    public Object call() {
        manager.transports = new ArrayList<>(transports);
        return null;
    }
}
