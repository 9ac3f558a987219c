package com.brisania.radio.api;

import de.a_2;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import u4.h_2;

public final class RetrofitModule_RetrofitFactory implements a_2 {

    private final a_2 clientProvider;
    private final RetrofitModule module;

    public RetrofitModule_RetrofitFactory(RetrofitModule retrofitModule, a_2 clientProvider) {
        this.module = retrofitModule;
        this.clientProvider = clientProvider;
    }

    public static RetrofitModule_RetrofitFactory create(RetrofitModule retrofitModule, a_2 clientProvider) {
        return new RetrofitModule_RetrofitFactory(retrofitModule, clientProvider);
    }

    public static Retrofit retrofit(RetrofitModule retrofitModule, OkHttpClient okHttpClient) {
        Retrofit retrofit = retrofitModule.retrofit(okHttpClient);
        h_2.e(retrofit);
        return retrofit;
    }

    @Override
    public Retrofit get() {
        return retrofit(this.module, (OkHttpClient) this.clientProvider.get());
    }
}
