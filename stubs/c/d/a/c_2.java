// Stand-in for the VPN SDK (stubs/): registry of the components told when the server list has loaded.
package c.d.a;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class c_2 {
    public static final c_2 instance = new c_2();

    public final List<b_2> b = new CopyOnWriteArrayList<>();

    public static c_2 a(Context context) {
        return instance;
    }
}
