/*
 * Turns the b0_2 instance from its provider into a ServiceApi implementation backed by a dynamic
 * proxy. First it walks ServiceApi and each interface it extends and rejects any that declare type
 * parameters. When retrofit.g is true, it then passes each declared method to retrofit.b before
 * the proxy is created. get() delegates here, so each call yields a new proxy.
 */
package app.di;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Objects;

import we.a0_2;
import we.b0_2;
import we.u_2;

public final class RetrofitServiceFactory implements cd.a_2 {
    private cd.a_2<b0_2> retrofitProvider;

    public RetrofitServiceFactory(cd.a_2<b0_2> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static ServiceApi createService(b0_2 retrofit) {
        Objects.requireNonNull(retrofit);
        // Proxy.newProxyInstance accepts only interfaces, so this check guards the proxy step
        // below.
        if (!ServiceApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Breadth-first walk through ServiceApi and its parent interfaces. A generic declaration
        // anywhere rejects the whole API, and the message names the offending type, adding
        // ServiceApi's name when the offender is a parent.
        ArrayDeque ad = new ArrayDeque(1);
        ad.add(ServiceApi.class);
        while (!ad.isEmpty()) {
            Class aClass = (Class)ad.removeFirst();
            if (aClass.getTypeParameters().length != 0) {
                StringBuilder stringBuilder = new StringBuilder("Type parameters are unsupported on ");
                stringBuilder.append(aClass.getName());
                if (aClass != ServiceApi.class) {
                    stringBuilder.append(" which is an interface of ");
                    stringBuilder.append(ServiceApi.class.getName());
                }
                throw new IllegalArgumentException(stringBuilder.toString());
            }
            Collections.addAll(ad, aClass.getInterfaces());
        }
        if (retrofit.g) {
            u_2 platform = u_2.c;
            Method[] methods = ServiceApi.class.getDeclaredMethods();
            int n = methods.length;
            for (int i = 0; i < n; ++i) {
                Method method = methods[i];
                // Precedence groups this as (platform.a and default) or static: static methods are
                // always skipped, default methods only when platform.a is true, and each remaining
                // method goes to retrofit.b.
                if (platform.a && method.isDefault() || Modifier.isStatic(method.getModifiers())) continue;
                retrofit.b(method);
            }
        }
        // The proxy uses ServiceApi's class loader and sends every call made on it to a new a0_2
        // handler built from retrofit and the interface.
        Object object = Proxy.newProxyInstance(ServiceApi.class.getClassLoader(), new Class[]{ServiceApi.class}, new a0_2(retrofit, ServiceApi.class));
        Objects.requireNonNull(object, "Cannot return null from a non-@Nullable @Provides method");
        return (ServiceApi)object;
    }

    @Override
    public Object get() {
        return RetrofitServiceFactory.createService(this.retrofitProvider.get());
    }
}
