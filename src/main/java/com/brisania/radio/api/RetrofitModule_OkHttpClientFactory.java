/*
 * Provider that builds an OkHttpClient from a RetrofitModule, pulling the interceptor from another
 * provider at each get(). A null client is rejected with a NullPointerException.
 */
package com.brisania.radio.api;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

public final class RetrofitModule_OkHttpClientFactory implements Provider {

    private final Provider interceptorProvider;
    private final RetrofitModule module;

    public RetrofitModule_OkHttpClientFactory(RetrofitModule retrofitModule, Provider interceptorProvider) {
        this.module = retrofitModule;
        this.interceptorProvider = interceptorProvider;
    }

    public static RetrofitModule_OkHttpClientFactory create(RetrofitModule retrofitModule, Provider interceptorProvider) {
        return new RetrofitModule_OkHttpClientFactory(retrofitModule, interceptorProvider);
    }

    public static OkHttpClient okHttpClient(RetrofitModule retrofitModule, Interceptor interceptor) {
        OkHttpClient client = retrofitModule.okHttpClient(interceptor);
        // Throws NullPointerException if the module returned null, so returned clients are never
        // null.
        Preconditions.checkNotNullFromProvides(client);
        return client;
    }

    @Override
    public OkHttpClient get() {
        // Each get() resolves an interceptor and builds a new client. Nothing is cached here, so
        // two get() calls produce two clients with separate connection pools.
        return okHttpClient(this.module, (Interceptor) this.interceptorProvider.get());
    }
}
