// Stand-in for the billing library's purchase-flow parameters (stubs/): the products to buy.
package c.c.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public class f_2 {
    /** The products of this flow (never null). */
    public final ArrayList<SkuDetails> a;

    f_2(ArrayList<SkuDetails> details) {
        this.a = details == null ? new ArrayList<>() : new ArrayList<>(details);
    }

    /** Builder. */
    public static class a_2 {
        public ArrayList<SkuDetails> a;

        public f_2 a() {
            return new f_2(a);
        }
    }
}
