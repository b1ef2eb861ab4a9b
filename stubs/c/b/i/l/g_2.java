// Stand-in for the VPN SDK (stubs/): listener of parcelable messages from the VPN service.
package c.b.i.l;

import android.os.Parcelable;

public interface g_2 {
    void a(Parcelable parcel);
}
