/*
 * Rebuilds each request passing through the chain so that its URL gains a key query parameter,
 * then forwards the rebuilt request with the original method, headers, body and tags. A single
 * shared INSTANCE is exposed, and the class keeps no fields.
 */
package app.di;

import ce.c0_2;
import ce.f0_2;
import ce.g0_2;
import ce.v_2;
import ce.w_2;
import ce.x_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ApiKeyInterceptor implements x_2 {
    public static final ApiKeyInterceptor INSTANCE = new ApiKeyInterceptor();

    @Override
    public final g0_2 a(x_2.a_2 chain) {
        he.g_2 realChain = (he.g_2) chain;
        c0_2 request = realChain.f;
        w_2.a_2 urlBuilder = request.b.f();
        // Every outgoing request carries the service key as a query parameter.
        urlBuilder.a("key", "YOUR_API_KEY");
        w_2 url = urlBuilder.b();
        new LinkedHashMap<>();
        String method = request.c;
        f0_2 body = request.e;
        Map tags;
        // Request tags are copied into a new LinkedHashMap, so the rebuilt request never shares
        // the original's map; an empty tag map skips the copy.
        if (request.f.isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            Map requestTags = request.f;
            c7.a_2.e(requestTags, "$this$toMutableMap");
            tags = new LinkedHashMap<>(requestTags);
        }
        v_2 headers = request.d.g().c();
        byte[] emptyBytes = de.c_2.a;
        Map immutableTags;
        // With no tags, the shared constant ed.l_2.s is used; otherwise the tags are wrapped as a
        // read-only copy that keeps insertion order.
        if (tags.isEmpty()) {
            immutableTags = ed.l_2.s;
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            c7.a_2.d(immutableTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
        }
        return realChain.b(new c0_2(url, method, headers, body, immutableTags));
    }
}
