// Stand-in for the billing library's SkuDetails (stubs/): one product's details JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final String json;
    /** The details JSON ("productId", "price", "type", ...). */
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        this.json = json;
        this.b = new JSONObject(json);
    }

    /** Product id. */
    public String a() {
        return b.optString("productId");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + json;
    }
}
