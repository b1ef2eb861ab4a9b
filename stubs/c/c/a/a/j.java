// Stand-in for the billing library's product-details listener (stubs/).
package c.c.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface j {
    /** Details answered; the list is null when the result code is not 0. */
    void a(g_2 result, List<SkuDetails> details);
}
