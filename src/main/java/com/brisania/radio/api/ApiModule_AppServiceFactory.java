/*
 * Provider that builds an AppService from a Retrofit taken from another provider. It delegates to
 * ApiModule and rejects a null result.
 */
package com.brisania.radio.api;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class ApiModule_AppServiceFactory implements Provider {

    private final Provider retrofitProvider;

    public ApiModule_AppServiceFactory(Provider retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static ApiModule_AppServiceFactory create(Provider retrofitProvider) {
        return new ApiModule_AppServiceFactory(retrofitProvider);
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException if ApiModule returns null, so a value
     * returned from here is never null.
     */
    public static AppService appService(Retrofit retrofit) {
        AppService service = ApiModule.appService(retrofit);
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }

    @Override
    public AppService get() {
        // The cast assumes retrofitProvider yields a Retrofit. Each get() builds a new service,
        // since nothing is cached here.
        return appService((Retrofit) this.retrofitProvider.get());
    }
}
