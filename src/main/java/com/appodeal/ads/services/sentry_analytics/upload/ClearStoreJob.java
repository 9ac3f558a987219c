/*
 * Removes the whole event store: invokeSuspend logs "clear store" and deletes the mds_events key
 * from the SharedPreferences held by the handler's prefs field, the key the other jobs rewrite.
 */
package com.appodeal.ads.services.sentry_analytics.upload;

import android.content.SharedPreferences;

import dh.u;

import ee.n_2;

public final class ClearStoreJob extends ke.f_2 implements oe.c_2 {
    public final MdsEventHandler handler;

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs invokeSuspend on a fresh copy made by create, bound to the given completion and the
        // same handler.
        return ((ClearStoreJob) create((u) scope, (ie.g_2) completion)).invokeSuspend(n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        tc.a_2.h0(result);
        MdsEventHandler mdsEventHandler = this.handler;
        mdsEventHandler.log("clear store", null);
        ((SharedPreferences) ((ee.d_2) mdsEventHandler.prefs).getValue()).edit().remove("mds_events").commit();
        return n_2.a;
    }

    public ClearStoreJob(MdsEventHandler mdsEventHandler, ie.g_2 completion) {
        super(2, completion);
        this.handler = mdsEventHandler;
    }

    @Override
    public final ie.g_2 create(Object value, ie.g_2 completion) {
        return new ClearStoreJob(this.handler, completion);
    }
}
