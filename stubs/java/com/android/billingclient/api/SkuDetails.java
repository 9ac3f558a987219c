/*
 * Stand-in for the Play billing client's product details (the billing client is not served).
 * The details are the product JSON, field b; a() is the product type ("subs" or "inapp").
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        b = new JSONObject(json);
    }

    public String a() {
        return b.optString("type");
    }

    public String getTitle() {
        return b.optString("title");
    }

    public String getPrice() {
        return b.optString("price");
    }
}
