/*
 * Provides one shared instance through INSTANCE; its callback reads proxyController.instance and
 * tests whether the parcel is of one particular type.
 */
package app.proxy.callbacks;

import android.os.Parcelable;

import com.free.vpn.ninja.application.proxyManager.proxyController;

public final class ParcelableHandler implements c.b.i.l.g_2 {
    public static final ParcelableHandler INSTANCE = new ParcelableHandler();

    @Override
    public final void a(Parcelable parcel) {
        proxyController controller = proxyController.instance;
        boolean isProxyParcel = parcel instanceof c.b.i.t.g_2;
    }

}
