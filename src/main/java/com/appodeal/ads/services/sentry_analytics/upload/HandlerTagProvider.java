/*
 * Returns t4.d_2.y applied to "mds_handler"; the handler's tag field holds this value and
 * StoreLazyInit kind 0 reads it.
 */
package com.appodeal.ads.services.sentry_analytics.upload;

public final class HandlerTagProvider extends pe.k_2 implements oe.a_2 {
    public static final HandlerTagProvider INSTANCE = new HandlerTagProvider();

    @Override
    public final Object invoke() {
        return t4.d_2.y("mds_handler");
    }

    public HandlerTagProvider() {
        super(0);
    }
}
