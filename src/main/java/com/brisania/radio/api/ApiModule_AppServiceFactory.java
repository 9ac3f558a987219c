package com.brisania.radio.api;

import de.a_2;

import retrofit2.Retrofit;

import u4.h_2;

public final class ApiModule_AppServiceFactory implements a_2 {

    private final a_2 retrofitProvider;

    public ApiModule_AppServiceFactory(a_2 retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static ApiModule_AppServiceFactory create(a_2 retrofitProvider) {
        return new ApiModule_AppServiceFactory(retrofitProvider);
    }

    public static AppService appService(Retrofit retrofit) {
        AppService service = ApiModule.appService(retrofit);
        h_2.e(service);
        return service;
    }

    @Override
    public AppService get() {
        return appService((Retrofit) this.retrofitProvider.get());
    }
}
