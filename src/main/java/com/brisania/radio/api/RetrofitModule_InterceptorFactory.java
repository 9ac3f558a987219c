/*
 * Provider that obtains the OkHttp interceptor from a RetrofitModule, failing with a
 * NullPointerException if the module returns null.
 */
package com.brisania.radio.api;

import javax.inject.Provider;

import okhttp3.Interceptor;

import dagger.internal.Preconditions;

public final class RetrofitModule_InterceptorFactory implements Provider {

    private final RetrofitModule module;

    public RetrofitModule_InterceptorFactory(RetrofitModule retrofitModule) {
        this.module = retrofitModule;
    }

    public static RetrofitModule_InterceptorFactory create(RetrofitModule retrofitModule) {
        return new RetrofitModule_InterceptorFactory(retrofitModule);
    }

    public static Interceptor interceptor(RetrofitModule retrofitModule) {
        Interceptor interceptor = retrofitModule.interceptor();
        // Guards against a null module result before it reaches OkHttpClient building.
        Preconditions.checkNotNullFromProvides(interceptor);
        return interceptor;
    }

    @Override
    public Interceptor get() {
        // Nothing is cached here; every get() asks the module again.
        return interceptor(this.module);
    }
}
