/*
 * Supplies the values behind MdsEventHandler's scope and prefs fields, reading the handler's other
 * fields only when invoke runs.
 */
package com.appodeal.ads.services.sentry_analytics.upload;

import android.content.Context;

import dh.m_2;
import dh.o0_2;

public final class StoreLazyInit extends pe.k_2 implements oe.a_2 {
    public final int kind;
    public final MdsEventHandler handler;

    public StoreLazyInit(MdsEventHandler mdsEventHandler, int kind) {
        super(0);
        this.kind = kind;
        this.handler = mdsEventHandler;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        MdsEventHandler mdsEventHandler = this.handler;
        // Kind 0 builds the coroutine scope, any other kind opens the event store preferences.
        switch (kind) {
            case 0:
                return tc.a_2.b(((o0_2) ((ee.d_2) mdsEventHandler.tag).getValue()).I((m_2) ((ee.d_2) mdsEventHandler.emptyStore).getValue()));
            default:
                // Mode 0 is Context.MODE_PRIVATE, so the mds_events file is readable only by this
                // app.
                return ((Context) mdsEventHandler.context).getSharedPreferences("mds_events", 0);
        }
    }
}
