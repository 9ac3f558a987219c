package com.brisania.radio.api;

import de.a_2;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import u4.h_2;

public final class RetrofitModule_OkHttpClientFactory implements a_2 {

    private final a_2 interceptorProvider;
    private final RetrofitModule module;

    public RetrofitModule_OkHttpClientFactory(RetrofitModule retrofitModule, a_2 interceptorProvider) {
        this.module = retrofitModule;
        this.interceptorProvider = interceptorProvider;
    }

    public static RetrofitModule_OkHttpClientFactory create(RetrofitModule retrofitModule, a_2 interceptorProvider) {
        return new RetrofitModule_OkHttpClientFactory(retrofitModule, interceptorProvider);
    }

    public static OkHttpClient okHttpClient(RetrofitModule retrofitModule, Interceptor interceptor) {
        OkHttpClient client = retrofitModule.okHttpClient(interceptor);
        h_2.e(client);
        return client;
    }

    @Override
    public OkHttpClient get() {
        return okHttpClient(this.module, (Interceptor) this.interceptorProvider.get());
    }
}
