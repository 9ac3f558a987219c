/*
 * Builds the HTTP stack in three steps. interceptor() makes a step that appends a key query
 * parameter, okHttpClient() runs it ahead of a body-level logger, and retrofit() wraps that client
 * with Gson conversion and RxJava3 Singles. The factory classes call these in that order, each
 * result feeding the next.
 */
package com.brisania.radio.api;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitModule {

    public OkHttpClient okHttpClient(Interceptor interceptor) {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Application interceptors run in the order added, so the logger added below sees the URL
        // already carrying the key parameter.
        builder.addInterceptor(interceptor);
        TimeUnit timeUnit = TimeUnit.MINUTES;
        // All four limits are one minute. callTimeout caps the whole call, including any redirects
        // and retries.
        builder.callTimeout(1, timeUnit);
        builder.writeTimeout(1, timeUnit);
        builder.connectTimeout(1, timeUnit);
        builder.readTimeout(1, timeUnit);
        builder.addInterceptor(httpLoggingInterceptor);
        return builder.build();
    }

    public Retrofit retrofit(OkHttpClient okHttpClient) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(okHttpClient);
        // The radio.api.url system property overrides the default. Retrofit requires the base URL
        // to end with a slash, so baseUrl throws IllegalArgumentException otherwise.
        builder.baseUrl(System.getProperty("radio.api.url", "http://api.example/appservices/"));
        builder.addConverterFactory(GsonConverterFactory.create());
        // This adapter lets AppService methods return Single.
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create());
        return builder.build();
    }

    public Interceptor interceptor() {
        return chain -> {
            try {
                // Any throwable from addApiKey is rethrown unchanged through sneakyThrow, without
                // wrapping.
                return addApiKey(chain);
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        };
    }

    /**
     * Rebuilds the request with the API key appended as a query parameter and proceeds with it.
     */
    private static Response addApiKey(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        // addQueryParameter appends, so a query ServceName=a becomes ServceName=a&key=… and an
        // existing key parameter would stay alongside the new one.
        urlBuilder.addQueryParameter("key", "YOUR_API_KEY");
        HttpUrl url = urlBuilder.build();
        return chain.proceed(request.newBuilder().url(url).build());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased and T is inferred as RuntimeException at the call site, so a checked
        // throwable propagates as itself. The method never returns normally.
        throw (T) thrown;
    }
}
