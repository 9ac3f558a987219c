/*
 * Removes sent events from the store: invokeSuspend reads every stored entry, drops each one equal
 * to an entry of eventsToRemove and writes the rest back under mds_events.
 */
package com.appodeal.ads.services.sentry_analytics.upload;

import android.content.SharedPreferences;

import dh.u;

import ee.n_2;

import fe.o_2;

import java.util.Collection;
import java.util.List;

public final class RemoveSentEventsJob extends ke.f_2 implements oe.c_2 {
    public final List eventsToRemove;
    public final MdsEventHandler handler;

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RemoveSentEventsJob) create((u) scope, (ie.g_2) completion)).invokeSuspend(n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        tc.a_2.h0(result);
        Collection collection = this.eventsToRemove;
        // An empty list returns at once without reading the store.
        if (!collection.isEmpty()) {
            MdsEventHandler mdsEventHandler = this.handler;
            List list = MdsEventHandler.readEvents(mdsEventHandler, true);
            // removeAll drops every occurrence, duplicates included, and returns false when
            // nothing matched, so no write happens then; stored [a, b, c] minus [b] leaves [a, c]
            // to write back with the ":::" separator.
            if (list.removeAll(collection)) {
                ((SharedPreferences) ((ee.d_2) mdsEventHandler.prefs).getValue()).edit().putString("mds_events", o_2.c0(list, ":::", null, null, null, 62)).commit();
            }
        }
        return n_2.a;
    }

    public RemoveSentEventsJob(List list, MdsEventHandler mdsEventHandler, ie.g_2 completion) {
        super(2, completion);
        this.eventsToRemove = list;
        this.handler = mdsEventHandler;
    }

    @Override
    public final ie.g_2 create(Object value, ie.g_2 completion) {
        return new RemoveSentEventsJob(this.eventsToRemove, this.handler, completion);
    }
}
