// Stand-in for the billing library's purchases-updated listener (stubs/).
package c.c.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface h_2 {
    /** Purchases updated (after a purchase flow); purchases may be null. */
    void g(g_2 result, List<Purchase> purchases);
}
