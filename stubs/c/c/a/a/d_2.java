// Stand-in for the billing library's client implementation (stubs/): a store with no money,
// answering from a small in-code catalog; nothing is ever bought through it.
package c.c.a.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class d_2 extends c_2 {
    // Response codes, as the store library numbers them.
    static final int OK = 0;
    static final int USER_CANCELED = 1;
    static final int DEVELOPER_ERROR = 5;
    static final int ITEM_NOT_OWNED = 8;
    static final int SERVICE_DISCONNECTED = -1;
    static final int FEATURE_NOT_SUPPORTED = -2;

    static final String SUBS = "subs";

    /**
     * Purchases the store says this user owns (type "subs"). Empty: only a test adds to it.
     */
    public static final List<Purchase> owned = Collections.synchronizedList(new ArrayList<>());

    private final h_2 listener;
    private boolean ready;
    private boolean ended;

    /** The context is not needed: there is no store service to bind. */
    public d_2(Object unused, Context context, h_2 listener) {
        this.listener = listener;
    }

    /** Connects at once and reports the result synchronously; an ended client cannot reconnect. */
    @Override
    public void h(e_2 stateListener) {
        if (ended) {
            stateListener.a(disconnected());
            return;
        }
        ready = true;
        stateListener.a(new g_2(OK, ""));
    }

    @Override
    public boolean d() {
        return ready && !ended;
    }

    /** "subscriptions" is supported while connected; other features are not (-2); -1 when not connected. */
    @Override
    public g_2 c(String feature) {
        if (!d()) {
            return disconnected();
        }
        if ("subscriptions".equals(feature)) {
            return new g_2(OK, "");
        }
        return new g_2(FEATURE_NOT_SUPPORTED, "Feature not supported: " + feature);
    }

    /** Answers (synchronously) the catalog entries of the asked type whose ids were asked for. */
    @Override
    public void g(i_2 params, j detailsListener) {
        if (!d()) {
            detailsListener.a(disconnected(), null);
            return;
        }
        List<SkuDetails> found = new ArrayList<>();
        try {
            for (String[] entry : CATALOG) {
                if (entry[2].equals(params.a) && params.b != null && params.b.contains(entry[0])) {
                    found.add(skuDetails(entry));
                }
            }
        } catch (JSONException e) {
            detailsListener.a(new g_2(DEVELOPER_ERROR, "Bad catalog entry: " + e.getMessage()), null);
            return;
        }
        detailsListener.a(new g_2(OK, ""), found);
    }

    /**
     * There is no store to pay in, so every flow ends as cancelled by the user: the purchases
     * listener hears code 1 on the main looper's next turn. The launch itself answers 0 (or -1
     * when not connected, 5 with no product).
     */
    @Override
    public g_2 e(Activity activity, f_2 params) {
        final g_2 result;
        final g_2 outcome;
        if (!d()) {
            result = disconnected();
            outcome = result;
        } else if (params == null || params.a.isEmpty()) {
            result = new g_2(DEVELOPER_ERROR, "No product to buy");
            outcome = result;
        } else {
            result = new g_2(OK, "");
            outcome = new g_2(USER_CANCELED, "User canceled");
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.g(outcome, null));
        return result;
    }

    /** A copy of the owned list for "subs", an empty list for other types; null list when not connected. */
    @Override
    public Purchase.a_2 f(String type) {
        if (!d()) {
            return new Purchase.a_2(disconnected(), null);
        }
        List<Purchase> list = new ArrayList<>();
        if (SUBS.equals(type)) {
            synchronized (owned) {
                list.addAll(owned);
            }
        }
        return new Purchase.a_2(new g_2(OK, ""), list);
    }

    /** Acknowledges an owned purchase (0); a token of no owned purchase answers 8 (item not owned). */
    @Override
    public void a(a_2 params, b_2 ackListener) {
        if (!d()) {
            ackListener.a(disconnected());
            return;
        }
        String token = params == null ? null : params.a;
        if (token == null || token.isEmpty()) {
            ackListener.a(new g_2(DEVELOPER_ERROR, "Purchase token must be set"));
            return;
        }
        synchronized (owned) {
            for (Purchase purchase : owned) {
                if (token.equals(purchase.b())) {
                    ackListener.a(new g_2(OK, ""));
                    return;
                }
            }
        }
        ackListener.a(new g_2(ITEM_NOT_OWNED, "Item not owned"));
    }

    @Override
    public void b() {
        ended = true;
        ready = false;
    }

    // id, price, type, billing period, price in micros
    private static final String[][] CATALOG = {
            {"premium_1", "$2.99", SUBS, "P1M", "2990000"},
            {"premium_3", "$19.99", SUBS, "P1Y", "19990000"},
    };

    private static SkuDetails skuDetails(String[] entry) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("productId", entry[0]);
        json.put("price", entry[1]);
        json.put("type", entry[2]);
        json.put("subscriptionPeriod", entry[3]);
        json.put("price_amount_micros", Long.parseLong(entry[4]));
        json.put("price_currency_code", "USD");
        return new SkuDetails(json.toString());
    }

    private static g_2 disconnected() {
        return new g_2(SERVICE_DISCONNECTED, "Service disconnected");
    }
}
