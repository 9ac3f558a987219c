/*
 * Provider that builds a Retrofit instance from a RetrofitModule and an OkHttpClient taken from
 * another provider. It throws NullPointerException if the module returns null.
 */
package com.brisania.radio.api;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class RetrofitModule_RetrofitFactory implements Provider {

    private final Provider clientProvider;
    private final RetrofitModule module;

    public RetrofitModule_RetrofitFactory(RetrofitModule retrofitModule, Provider clientProvider) {
        this.module = retrofitModule;
        this.clientProvider = clientProvider;
    }

    public static RetrofitModule_RetrofitFactory create(RetrofitModule retrofitModule, Provider clientProvider) {
        return new RetrofitModule_RetrofitFactory(retrofitModule, clientProvider);
    }

    public static Retrofit retrofit(RetrofitModule retrofitModule, OkHttpClient okHttpClient) {
        Retrofit retrofit = retrofitModule.retrofit(okHttpClient);
        // Fails fast with NullPointerException on a null Retrofit, before ApiModule would call
        // create on it.
        Preconditions.checkNotNullFromProvides(retrofit);
        return retrofit;
    }

    @Override
    public Retrofit get() {
        // Each get() pulls a client and builds a new Retrofit. The cast assumes clientProvider
        // yields an OkHttpClient, otherwise a ClassCastException is thrown.
        return retrofit(this.module, (OkHttpClient) this.clientProvider.get());
    }
}
