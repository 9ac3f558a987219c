/*
 * Parses stored event strings into a JSON array: EventsToJsonObject creates this in mode 0 and
 * passes it to JsonObjectBuilderKt.jsonArray, and invoke casts its argument to the
 * JsonArrayBuilder it fills.
 */
package com.appodeal.ads.services.sentry_analytics.upload;

import com.appodeal.ads.modules.common.internal.ext.JsonArrayBuilder;

import ee.n_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class EventsToJsonArray extends pe.k_2 implements oe.b_2 {
    public final int mode;
    /**
     * Raw event strings, returned as is by mode 1 or parsed by any other mode.
     */
    public final List events;

    @Override
    public final Object invoke(Object value) {
        // Mode 1 maps any payload back to the event list; other modes fill a JSON array with the parsable events.
        switch (this.mode) {
            case 1:
                return this.events;
            default:
                JsonArrayBuilder jsonArrayBuilder = (JsonArrayBuilder) value;
                oc.a_2.q(jsonArrayBuilder, "$this$jsonArray");
                ArrayList arrayList = new ArrayList();
                for (String eventJson : (Iterable<String>) this.events) {
                    JSONObject jsonObject = null;
                    // A string that is not valid JSON leaves jsonObject null and is skipped, so
                    // ["{}", "bad"] yields one object instead of failing the batch.
                    try {
                        jsonObject = new JSONObject(eventJson);
                    } catch (Exception unused) {
                    }
                    if (jsonObject != null) {
                        arrayList.add(jsonObject);
                    }
                }
                // Parsed objects go in with a single putValues call, keeping the stored order.
                jsonArrayBuilder.putValues(arrayList);
                return n_2.a;
        }
    }

    public EventsToJsonArray(List list, int mode) {
        super(1);
        this.mode = mode;
        this.events = list;
    }
}
