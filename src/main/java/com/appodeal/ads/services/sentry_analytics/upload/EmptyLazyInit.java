/*
 * One shared instance whose invoke builds a new l1_2 with a null argument; it backs the handler's
 * emptyStore field.
 */
package com.appodeal.ads.services.sentry_analytics.upload;

import dh.l1_2;

public final class EmptyLazyInit extends pe.k_2 implements oe.a_2 {
    public static final EmptyLazyInit INSTANCE = new EmptyLazyInit();

    @Override
    public final Object invoke() {
        return new l1_2(null);
    }

    public EmptyLazyInit() {
        super(0);
    }
}
