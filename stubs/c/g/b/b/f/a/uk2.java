// Stand-in for the ads library's ad manager handle (stubs/): tells whether a load is running.
package c.g.b.b.f.a;

import android.os.RemoteException;

public class uk2 {
    /** Set by the interstitial stand-in while its load runs. */
    public volatile boolean loading;

    /** True while a load is running. */
    public boolean z() throws RemoteException {
        return loading;
    }
}
