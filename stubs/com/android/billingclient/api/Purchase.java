// Stand-in for the billing library's Purchase (stubs/): the store's signed purchase JSON.
package com.android.billingclient.api;

import c.c.a.a.g_2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class Purchase {
    /** The original purchase JSON (the signed data). */
    public final String a;
    /** Base64 signature of {@link #a}. */
    public final String b;
    /** {@link #a} parsed. */
    public final JSONObject c;

    public Purchase(String json, String signature) throws JSONException {
        this.a = json;
        this.b = signature;
        this.c = new JSONObject(json);
    }

    /**
     * Purchase state: 1 purchased, 2 pending, 0 unknown. The JSON's "purchaseState" uses the same
     * numbers; a missing key or any other value gives 0.
     */
    public int a() {
        int state = c.optInt("purchaseState", 0);
        return state == 1 || state == 2 ? state : 0;
    }

    /** "purchaseToken", or null when the JSON has none. */
    public String b() {
        return c.has("purchaseToken") ? c.optString("purchaseToken") : null;
    }

    /** "productId", or null when the JSON has none. */
    public String c() {
        return c.has("productId") ? c.optString("productId") : null;
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + a;
    }

    /** Result of an owned-purchases query. */
    public static class a_2 {
        /** The purchases, null when the query failed. */
        public final List<Purchase> a;
        public final g_2 b;

        public a_2(g_2 result, List<Purchase> purchases) {
            this.b = result;
            this.a = purchases;
        }
    }
}
