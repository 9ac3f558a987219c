/*
 * Builds the HTTP client: it adds the injected interceptor and sets four timeout fields to one
 * minute each. get() takes the interceptor from its provider and delegates to createClient, so
 * each call produces a new client.
 */
package app.di;

import ce.a0_2;
import ce.x_2;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class ClientFactory implements cd.a_2 {
    private cd.a_2<x_2> interceptorProvider;
    private NetworkModule module;

    public ClientFactory(NetworkModule module, cd.a_2<x_2> interceptorProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
    }

    public static a0_2 createClient(NetworkModule module, x_2 interceptor) {
        Objects.requireNonNull(module);
        a0_2.a_2 builder = new a0_2.a_2();
        c7.a_2.e(interceptor, "interceptor");
        builder.c.add(interceptor);
        // The same one-minute value goes through de.c_2.b into four builder fields; each field has
        // its own line and can be changed on its own.
        TimeUnit timeUnit = TimeUnit.MINUTES;
        c7.a_2.e(timeUnit, "unit");
        builder.r = de.c_2.b("timeout", 1L, timeUnit);
        c7.a_2.e(timeUnit, "unit");
        builder.u = de.c_2.b("timeout", 1L, timeUnit);
        c7.a_2.e(timeUnit, "unit");
        builder.s = de.c_2.b("timeout", 1L, timeUnit);
        c7.a_2.e(timeUnit, "unit");
        builder.t = de.c_2.b("timeout", 1L, timeUnit);
        return new a0_2(builder);
    }

    @Override
    public Object get() {
        return ClientFactory.createClient(this.module, this.interceptorProvider.get());
    }
}
