/*
 * Builds the object that ServiceApi calls run through, around the injected HTTP client. It
 * combines a fixed base URL, a converter backed by the transformer, one extra call adapter
 * factory, and the defaults chosen by the platform object u_2.c. get() takes the client from its
 * provider and delegates here, so each call builds a new instance.
 */
package app.di;

import ce.a0_2;
import ce.w_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import we.b0_2;
import we.q_2;
import we.u_2;

public final class RetrofitFactory implements cd.a_2 {
    private cd.a_2<a0_2> clientProvider;
    private NetworkModule module;

    public RetrofitFactory(NetworkModule module, cd.a_2<a0_2> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    public static b0_2 createRetrofit(NetworkModule module, a0_2 client) {
        Objects.requireNonNull(module);
        u_2 platform = u_2.c;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        Objects.requireNonNull(client, "client == null");
        String string = "https://service.example/appservices/";
        c7.a_2.e(string, "$this$toHttpUrl");
        w_2.a_2 urlBuilder = new w_2.a_2();
        urlBuilder.e(null, string);
        w_2 baseUrl = urlBuilder.b();
        List<String> pathSegments = baseUrl.g;
        // The base URL must end in a slash; only then is the last parsed path segment empty. A
        // path ending in "/appservices/" passes, while one ending in "/appservices" has the last
        // segment "appservices" and throws.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        cb.h_2 transformer = new cb.h_2();
        converterFactories.add(new ye.a_2(transformer));
        callAdapterFactories.add(new xe.g_2(null, true));
        Executor executor = platform.a();
        // Adapter order: the xe.g_2 factory comes first, then the platform defaults, which are
        // we.e_2.a followed by the executor-backed factory when platform.a is true, or that
        // factory alone otherwise.
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        we.g_2 defaultFactory = new we.g_2(executor);
        adapterFactories.addAll(platform.a ? Arrays.asList(new we.c_2.a_2[]{we.e_2.a, defaultFactory}) : Collections.singletonList(defaultFactory));
        // The capacity counts we.a_2, the added converters and, when platform.a is true, one more
        // slot for q_2.a.
        ArrayList allConverters = new ArrayList<>(converterFactories.size() + 1 + (platform.a ? 1 : 0));
        // Converter order: we.a_2 first, then the transformer-backed factory, then q_2.a only when
        // platform.a is true.
        allConverters.add(new we.a_2());
        allConverters.addAll(converterFactories);
        allConverters.addAll(platform.a ? Collections.singletonList(q_2.a) : Collections.emptyList());
        // Both lists are wrapped as unmodifiable before being handed to b0_2 together with the
        // platform's executor.
        return new b0_2(client, baseUrl, Collections.unmodifiableList(allConverters), Collections.unmodifiableList(adapterFactories), executor,
                false);
    }

    @Override
    public Object get() {
        return RetrofitFactory.createRetrofit(this.module, this.clientProvider.get());
    }
}
