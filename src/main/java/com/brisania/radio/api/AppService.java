/*
 * Declares the remote calls as Retrofit GET requests to the base URL itself. The ServceName query
 * parameter selects the operation, and each call returns an RxJava Single that a caller must
 * subscribe to.
 */
package com.brisania.radio.api;

import com.brisania.radio.api.util.bean.CategoryResponse;
import com.brisania.radio.api.util.bean.EditionsResponse;
import com.brisania.radio.api.util.bean.GetRadioResponse;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AppService {

    @GET(".")
    Single<CategoryResponse> getCategories(@Query("ServceName") String serviceName);

    @GET(".")
    Single<EditionsResponse> getEditions(@Query("ServceName") String serviceName);

    /**
     * Param1 is sent as a second query parameter after ServceName.
     */
    @GET(".")
    Single<GetRadioResponse> getRadios(@Query("ServceName") String serviceName, @Query("Param1") String param1);
}
