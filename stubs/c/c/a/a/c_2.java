// Stand-in for the billing library's client (stubs/): only the members this app calls.
package c.c.a.a;

import android.app.Activity;

import com.android.billingclient.api.Purchase;

public abstract class c_2 {
    /** Starts the connection; the listener hears the setup result. */
    public abstract void h(e_2 listener);

    /** True while connected and not ended. */
    public abstract boolean d();

    /** Whether a feature (e.g. "subscriptions") is supported. */
    public abstract g_2 c(String feature);

    /** Queries product details. */
    public abstract void g(i_2 params, j listener);

    /** Launches a purchase flow. */
    public abstract g_2 e(Activity activity, f_2 params);

    /** Owned purchases of a product type. */
    public abstract Purchase.a_2 f(String type);

    /** Acknowledges a purchase. */
    public abstract void a(a_2 params, b_2 listener);

    /** Ends the connection. */
    public abstract void b();
}
