/*
 * Each get() call creates an EventLoader of kind 0 for the fixed cache and filter, wraps it in
 * tc.a_2 and returns the result of passing that to xc.a_2.a.
 */
package app.di;

import app.api.FilterType;

import java.util.Objects;

public final class EventLoaderFactory implements kc.g_2 {
    public final FilterType arg1;
    public final RadioCache arg0;

    public EventLoaderFactory(RadioCache radioCache, FilterType filterType) {
        super();
        this.arg0 = radioCache;
        this.arg1 = filterType;
    }

    @Override
    public final Object get() {
        RadioCache radioCache = this.arg0;
        FilterType filterType = this.arg1;
        Objects.requireNonNull(radioCache);
        EventLoader eventLoader = new EventLoader(radioCache, filterType);
        return xc.a_2.a(new tc.a_2<>(eventLoader));
    }
}
