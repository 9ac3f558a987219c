/*
 * Resume state for v_2.a: invokeSuspend saves the result, sets the sign bit of label while keeping
 * its lower bits, and calls a again with this object.
 */
package com.appodeal.ads.services.sentry_analytics.upload;

import w7.v_2;

public final class SuspendContinuation extends ke.c_2 {
    public Object result;
    public int label;
    public final v_2 owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = Integer.MIN_VALUE | this.label;
        Object outcome = this.owner.a(null, null, this);
        // The suspended marker passes through as is; any other outcome is wrapped in ee.h_2.
        if (outcome == je.a_2.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new ee.h_2(outcome);
    }

    public SuspendContinuation(v_2 owner, ie.g_2 completion) {
        super(completion);
        this.owner = owner;
    }
}
