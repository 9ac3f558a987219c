/*
 * Creates the Retrofit-backed AppService implementation from a configured Retrofit instance.
 */
package com.brisania.radio.api;

import retrofit2.Retrofit;

public class ApiModule {

    public static AppService appService(Retrofit retrofit) {
        return retrofit.create(AppService.class);
    }
}
