/*
 * Stand-in for the Play billing client's purchase record (the billing client is not served).
 * The stand-in client never reports a purchase; a Purchase is only its JSON, field c.
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        c = new JSONObject(json);
    }
}
