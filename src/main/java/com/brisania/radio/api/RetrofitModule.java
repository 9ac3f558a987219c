package com.brisania.radio.api;

import fe.r_2;
import fe.w_2;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kh.b_2;

import oh.f_2;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import wh.a_2;

public class RetrofitModule {

    public OkHttpClient okHttpClient(Interceptor interceptor) {
        a_2 httpLoggingInterceptor = new a_2();
        httpLoggingInterceptor.a = 4;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.c.add(interceptor);
        TimeUnit timeUnit = TimeUnit.MINUTES;
        builder.s = b_2.b(timeUnit);
        builder.v = b_2.b(timeUnit);
        builder.t = b_2.b(timeUnit);
        builder.u = b_2.b(timeUnit);
        builder.c.add(httpLoggingInterceptor);
        return new OkHttpClient(builder);
    }

    public Retrofit retrofit(OkHttpClient okHttpClient) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(okHttpClient);
        builder.baseUrl("http://api.example/appservices/");
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create());
        return builder.build();
    }

    public Interceptor interceptor() {
        return chain -> {
            try {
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
        f_2 realChain = (f_2) chain;
        Request request = realChain.e;
        HttpUrl.Builder urlBuilder = request.a.f();
        urlBuilder.a("key", "YOUR_API_KEY");
        HttpUrl url = urlBuilder.b();
        new LinkedHashMap();
        String method = request.b;
        RequestBody requestBody = request.d;
        Map tags = request.e;
        Map mutableTags;
        if (tags.isEmpty()) {
            mutableTags = new LinkedHashMap();
        } else {
            mutableTags = w_2.Z(tags);
        }
        Headers headers = request.c.n().d();
        byte[] emptyBytes = b_2.a;
        Map immutableTags;
        if (mutableTags.isEmpty()) {
            immutableTags = r_2.a;
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap(mutableTags));
        }
        return realChain.b(new Request(url, method, headers, requestBody, immutableTags));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
