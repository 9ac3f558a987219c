package com.brisania.radio.api;

import de.a_2;

import okhttp3.Interceptor;

import u4.h_2;

public final class RetrofitModule_InterceptorFactory implements a_2 {

    private final RetrofitModule module;

    public RetrofitModule_InterceptorFactory(RetrofitModule retrofitModule) {
        this.module = retrofitModule;
    }

    public static RetrofitModule_InterceptorFactory create(RetrofitModule retrofitModule) {
        return new RetrofitModule_InterceptorFactory(retrofitModule);
    }

    public static Interceptor interceptor(RetrofitModule retrofitModule) {
        Interceptor interceptor = retrofitModule.interceptor();
        h_2.e(interceptor);
        return interceptor;
    }

    @Override
    public Interceptor get() {
        return interceptor(this.module);
    }
}
