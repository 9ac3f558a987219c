/*
 * Coroutine body with no work of its own: invokeSuspend only passes the incoming result to
 * tc.a_2.h0 and returns unit, and invoke builds a fresh instance around the given continuation and
 * runs it directly.
 */
package com.appodeal.ads.services.stack_analytics.event_service;

import ee.n_2;

public final class IdleEventAction extends ke.f_2 implements oe.b_2 {
    public IdleEventAction(ie.g_2 continuation) {
        super(1, continuation);
    }

    @Override
    public final ie.g_2 create(ie.g_2 continuation) {
        return new IdleEventAction(continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        ie.g_2 continuation = (ie.g_2) obj;
        IdleEventAction action = new IdleEventAction(continuation);
        n_2 unit = n_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        tc.a_2.h0(obj);
        return n_2.a;
    }
}
