/*
 * Maps a list of stored event strings to the result of JsonObjectBuilderKt.jsonArray, leaving the
 * parsing to EventsToJsonArray in mode 0; one shared instance is used.
 */
package com.appodeal.ads.services.sentry_analytics.upload;

import com.appodeal.ads.modules.common.internal.ext.JsonObjectBuilderKt;

import java.util.List;

public final class EventsToJsonObject extends pe.k_2 implements oe.b_2 {
    public static final EventsToJsonObject INSTANCE = new EventsToJsonObject();

    @Override
    public final Object invoke(Object value) {
        List list = (List) value;
        oc.a_2.q(list, "data");
        return JsonObjectBuilderKt.jsonArray(new EventsToJsonArray(list, 0));
    }

    public EventsToJsonObject() {
        super(1);
    }
}
