/*
 * Stores two untyped slots, first and second, plus a kind code set by whichever constructor ran,
 * and implements many callback interfaces in one class. Each interface method casts the slots to
 * the types one particular constructor stores, so it only works on an instance built that way.
 * Only n, y, zza_4 and b read kind to choose between two layouts; the rest assume one. The slots
 * are mutable: g and zza fill one lazily and e clears both.
 */
package eventbus;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.l0_2;

import b7.o_2;

import com.google.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.internal.ads.u1_2;

import net.rentarex.a1_2;

import d8.w3_2;

import f7.u_2;

import h2.q_2;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import app.core.ag0;
import app.core.ag1;
import app.core.av0;
import app.core.c32;
import app.core.c51;
import app.core.cv0;
import app.core.d71;
import app.core.et1;
import app.core.ew;
import app.core.f30;
import app.core.fg1;
import app.core.fo0;
import app.core.gg1;
import app.core.go0;
import app.core.gt1;
import app.core.h50;
import app.core.i50;
import app.core.j12;
import app.core.jw;
import app.core.k50;
import app.core.kx;
import app.core.m90;
import app.core.n6_2;
import app.core.n8_2;
import app.core.oe1;
import app.core.q80;
import app.core.qd1;
import app.core.qr0;
import app.core.qs;
import app.core.qu1;
import app.core.ro;
import app.core.rq0;
import app.core.s22;
import app.core.s40;
import app.core.s6_2;
import app.core.t22;
import app.core.t80;
import app.core.un0;
import app.core.v20;
import app.core.vo;
import app.core.wj0;
import app.core.xe0;
import app.core.xq;
import app.core.xx;
import app.core.y81;
import app.core.yb1;

import z7.h7_2;
import z7.n_2;

// Holds two values whose meaning depends on kind.
public class Wrapper
        implements j4.a_2,
        cd.a_2,
        s40,
        yb1,
        i50,
        f7.e_2,
        ag1,
        wj0,
        xq,
        m90,
        qu1,
        s6_2 {

    public final int kind;

    public Object first;
    public Object second;


    // 6 -> (ByteArrayOutputStream x DataOutputStream), 7 -> HashMap, 22 -> (y81 x xe0), 28 -> (TreeMap x TreeMap)
    public Wrapper(int kind) {
        this.kind = kind;
        // Other kinds leave both slots null; kind 7 leaves second null, which g reads as not yet
        // built.
        switch (kind) {
            case 6:
                this.first = new ByteArrayOutputStream(512);
                // The DataOutputStream writes into the byte buffer held in first, so data written
                // through second is read back from first.
                this.second = new DataOutputStream((ByteArrayOutputStream) first);
                break;
            case 7:
                this.first = new HashMap<>();
                break;
            case 22:
                final y81 d = new y81();
                this.first = d;
                this.second = new xe0(d);
                break;
            case 28:
                this.first = new TreeMap<>();
                this.second = new TreeMap<>();
                break;
            default:
                break;
        }
    }

    // 0 -> EventBus+event
    public Wrapper(EventBus bus, Object event) {
        kind = 0;
        this.first = bus;
        this.second = event;
    }

    @Override
    public void m_3(Object o) {
        // Fits kind 15, where both slots are Strings, and passes them in order to the argument's
        // d.
        final String a = (String) this.first, b = (String) this.second;
        n8_2 n8_2 = (n8_2) o;

        n8_2.d(a, b);
    }

    // 1
    public Wrapper(g1.i_2 bus) {
        kind = 1;
        // An identity set: members compare with ==, so two equal but distinct objects are both
        // kept.
        this.first = Collections.newSetFromMap(new IdentityHashMap<>());
        this.second = bus;
    }

    /**
     * Puts into the map in first, as kind 7 sets up; a repeated key replaces its value, and
     * returning this lets calls chain.
     */
    public Wrapper s(String o1, String o2) {
        Map<String, String> params = (Map<String, String>) this.first;
        params.put(o1, o2);
        return this;
    }

    @Override
    public Object get() {
        // Fits kind 3: calls get on both stored cd.a_2 objects on every call and builds a new
        // q4.g_2 from the results, so nothing is cached.
        Context a = (Context) ((cd.a_2) this.first).get();
        Object b = ((cd.a_2) this.second).get();
        return new q4.g_2(a, (q4.e_2) b);
    }

    // 2
    public Wrapper(CustomEventAdapter o1, i4.c_2 o2) {
        kind = 2;
        this.first = o1;
        this.second = o2;
    }

    @Override
    public void n(Object o) {
        // Kind 13 forwards the argument to the k50 in first; any other kind reads a String from
        // first and a Map from second, matching kind 18, so c receives "sendMessageToNativeJs" and
        // the stored map.
        switch(kind) {
            case 13:
                ((k50) this.first).m_3(o);
                break;
            default:
                q80 obj = (q80) o;
                final String a = (String) this.first;
                final Map b = (Map) this.second;
                obj.c(a, b);
                break;
        }
    }

    // 3
    public Wrapper(cd.a_2 o1, cd.a_2 o2) {
        kind = 3;
        this.first = o1;
        this.second = o2;
    }

    // 5
    public Wrapper(Context o1, String o2) {
        kind = 5;
        this.first = o1;
        this.second = o2;
    }

    // 25
    public Wrapper(Context context) {
        kind = 25;
        this.second = context;
        this.first = null;
    }

    // 8 -> (ad sizes x ad unit id)
    public Wrapper(Context context, AttributeSet set) {
        kind = 8;
        // Index 0 is read as adSize, 1 as supportedAdSizes and 2 as the ad unit id.
        TypedArray array = context.getResources().obtainAttributes(set, w6.m_2.a);
        String adSize = array.getString(0);
        String supportedAdSizes = array.getString(1);
        boolean hasAdSize = !TextUtils.isEmpty(adSize);
        boolean hasSupportedAdSizes = !TextUtils.isEmpty(supportedAdSizes);
        // Exactly one size attribute must be set: adSize alone is parsed here, supportedAdSizes
        // alone below, and both or neither throw.
        if (hasAdSize && !hasSupportedAdSizes) {
            this.first = parseAdSizes(adSize);
        } else {
            if (hasAdSize || !hasSupportedAdSizes) {
                // Recycled before either throw so the array is released on the error path too.
                array.recycle();
                if (hasAdSize) {
                    throw new IllegalArgumentException("Either XML attribute \"adSize\" or XML attribute \"supportedAdSizes\" should be specified, but not both.");
                }
                throw new IllegalArgumentException("Required XML attribute \"adSize\" was missing.");
            }
            this.first = parseAdSizes(supportedAdSizes);
        }
        // Read before recycling, since a recycled TypedArray must not be read; a null or empty id
        // throws afterwards.
        this.second = array.getString(2);
        array.recycle();
        if (TextUtils.isEmpty((String) this.second)) {
            throw new IllegalArgumentException("Required XML attribute \"adUnitId\" was missing.");
        }
    }

    @Override
    public void q(String o) {
        // Passes the Context in first, the String in second and the argument to the static a1_2.l,
        // matching kind 5.
        a1_2 manager = o_2.B.c;
        a1_2.l((Context) this.first, (String) this.second, o);
    }

    @Override
    public void y(Throwable o1) {
        // Only kind 13 reacts, calling zza_4 on the i50 in second; the Throwable is not passed on,
        // and other kinds return at once.
        switch(kind) {
            case 13:
                ((i50) second).zza_4();
                return;
            default:
                return;
        }
    }

    public void l(d71<SQLiteDatabase, Void> d) {
        // Fits kind 20: hands an h2.g_2 over the av0 in first to L on the gg1 in second, then
        // calls e on the returned fg1 with a q_2 over that future and a cv0 around d.
        fg1 future = ((gg1) second)
                .L(
                            new h2.g_2((av0) this.first)
                    );

        future.e(
                new q_2(future, new cv0(d, 0)),
                    (gg1) second);
    }

    // 9
    public Wrapper(vo o1, ro o2) {
        kind = 9;
        this.first = o1;
        this.second = o2;
    }

    @Override
    public Object zza_5() {
        // Fits kind 9: reads field e of the vo in first and returns what d of the ro in second
        // gives for it.
        vo w = (vo) this.first;
        ro m = (ro) this.second;
        Object t = w.e;
        Object any = m.d(t);
        return any;
    }

    // 10
    public Wrapper(h50 o1, ew o2) {
        kind = 10;
        this.first = o1;
        this.second = o2;
    }

    @Override
    public void zza_4() {
        switch(kind) {
            // Kind 10 reports a jw error to the h50 in first before calling zza_4 on the ew in
            // second.
            case 10:
                h50 loader = (h50) this.first;
                ew observer = (ew) this.second;

                jw j = new jw("Unable to obtain a JavascriptEngine.");
                loader.b(j);
                observer.zza_4();
                return;
            default:
                // Other kinds are read as kind 16: scans the first v names of un0.F and clicks the
                // go0 with the ViewGroup from second at the first name with a non-null entry in
                // the map from k. If F holds "a" and "b" and only "b" has an entry, the loop stops
                // at index 1 and onClick runs once; a null map or no match does nothing.
                go0 view = (go0) this.first;
                Map<String, WeakReference<View>> map;
                qd1<String> builder = un0.F;
                ViewGroup container;

                if ((map = view.k()) != null) {
                    oe1<String> targets = (oe1<String>) builder;
                    int len = targets.v, i = 0;

                    for (; i < len; i++)
                        if (map.get(
                                    (String) targets.get(i))
                                != null) {
                            container = (ViewGroup) this.second;
                            view.onClick(container);
                            return;
                        }
                }
        }
    }

    // 11
    public Wrapper(xx o1, kx o2) {
        kind = 11;
        // Stored swapped: the kx parameter goes to first and the xx to second, the layout h and d
        // expect.
        this.first = o2;
        this.second = o1;
    }

    @Override
    public void h(w6.a_2 o) {
        // Logs the failure, then calls L4, X4 and r0 on the kx in first in that order; a
        // RemoteException from any of them is logged and the later calls are skipped.
        kx listener;
        xx adapter = (xx) this.second;

        try {
            Class<?> clazz = adapter.s.getClass();
            String className = clazz.getCanonicalName();
            int errorCode = o.a;
            String errorMessage = o.b;
            String errorDomain = o.c;

            // Capacity is the lengths of the class name, message and domain plus 85, and the
            // builder grows past it if needed; a null message counts as "null", length 4.
            t.c_2.p(new StringBuilder(String.valueOf(className).length() + 85 + String.valueOf(errorMessage).length() + String.valueOf(errorDomain).length()).append(className).append("failed to load mediation ad: ErrorCode = ").append(errorCode).append(". ErrorMessage = ").append(errorMessage).append(". ErrorDomain = ").append(errorDomain).toString());
            listener = (kx) this.first;
            listener.L4(o.a());

            listener = ((kx) this.first);
            listener.X4(o.a, o.b);

            listener = (kx) this.first;
            listener.r0(o.a);
            return;
        } catch (RemoteException remoteException) {
            t.c_2.s("", remoteException);
            return;
        }
    }

    @Override
    public Object d(Object o) {
        // Stores the argument into the adapter's z before calling h on the kx, then returns a new
        // v20 for that kx even when h threw, since the exception is only logged.
        u_2 listener = (u_2) o;
        xx adapter = (xx) this.second;

        try {
            adapter.z = listener;
            ((kx) this.first).h();
        } catch (RemoteException err) {
            t.c_2.s("", err);
        }

        return new v20((kx) this.first);
    }

    // 12
    public Wrapper(s7.b_2 o1, f30 o2) {
        kind = 12;
        this.first = o1;
        this.second = o2;
    }

    @Override
    public void b(boolean o) {
        // Kind 17 builds a map with messageType validatorHtmlLoaded and the id taken from the
        // stored map, null if absent, and sends it through d on field b of the fo0 under
        // sendMessageToNativeJs.
        switch(kind) {
            case 17: {
                fo0 obj = (fo0) this.first;
                Map<String, String> params = (Map<String, String>) this.second;
                Objects.requireNonNull(obj);
                HashMap<String, String> a = new HashMap<>();
                a.put("messageType", "validatorHtmlLoaded");
                a.put("id", (String) params.get("id"));
                obj.b.d("sendMessageToNativeJs", (Map) a);
                return;
            }
            default: {
                // Other kinds are read as kind 21: calls A on the q80 in second, then q on the t80
                // that its P0 returns.
                rq0 rendered = (rq0) this.first;
                q80 view = (q80) this.second;
                view.A();
                t80 jsEngine = (t80) view.P0();
                jsEngine.q();
                return;
            }
        }
    }

    // 13
    public Wrapper(k50 o1, i50 o2) {
        kind = 13;
        this.first = o1;
        this.second = o2;
    }

    // 14
    public Wrapper(qs o1, Runnable o2) {
        kind = 14;
        this.first = o1;
        this.second = o2;
    }

    // 15
    public Wrapper(String o1, String o2) {
        kind = 15;
        this.first = o1;
        this.second = o2;
    }

    // 16
    public Wrapper(go0 o1, ViewGroup o2) {
        kind = 16;
        this.first = o1;
        this.second = o2;
    }

    @Override
    public void i(MotionEvent o) {
        go0 web = (go0) this.first;
        // Forwards the touch to the go0 in first with a null view, matching kind 16.
        web.onTouch(null, o);
    }

    // 17
    public Wrapper(fo0 o1, Map o2) {
        kind = 17;
        this.first = o1;
        this.second = o2;
    }

    // 20
    public Wrapper(av0 o1, gg1 o2) {
        kind = 20;
        this.first = o1;
        this.second = o2;
    }

    // 21
    public Wrapper(rq0 o1, q80 o2) {
        kind = 21;
        this.first = o1;
        this.second = o2;
    }

    // 26
    public Wrapper(u1_2 o1, j12 o2) {
        kind = 26;
        this.first = o1;
        this.second = o2;
    }

    // 27: the handler is kept only when there is a listener
    public Wrapper(Handler handler, c32 listener) {
        kind = 27;
        if (listener != null) {
            // With a listener, a null handler fails now with NullPointerException rather than
            // later when w posts.
            Objects.requireNonNull(handler);
        } else {
            handler = null;
        }
        this.first = handler;
        this.second = listener;
    }

    // 29
    public Wrapper(w3_2 o1, String o2) {
        kind = 29;
        // Stored swapped: the String goes to first and the w3_2 to second.
        this.second = o1;
        this.first = o2;
    }

    // 19
    public Wrapper(qr0 o) {
        kind = 19;
        second = o;
        this.first = new ConcurrentHashMap();
    }

    public void v() {
        ((qr0) this.second).b.execute(new ag0(this));
    }

    // 24
    public Wrapper(int m, int k) {
        kind = 24;

        // A zero count gives the shared immutable empty list, so k or o on that side throws
        // UnsupportedOperationException; a positive count is only an initial capacity. Wrapper(2,
        // 0) accepts k but not o.
        List<gt1> a = m == 0 ? Collections.emptyList() : new ArrayList<>(m);
        this.first = a;

        List<gt1> b =  k == 0 ? Collections.emptyList() : new ArrayList(k);
        this.second = b;
    }

    public Wrapper j(c51 o) {
        // Puts the c51's b under key "gqi" into the map in first, as kind 7 sets up, and returns
        // this for chaining.
        Map params = (Map) this.first;
        params.put("gqi", o.b);
        return this;
    }

    // 24
    public Wrapper k(gt1 o1) {
        List<gt1> c = (List<gt1>) this.first;
        c.add(o1);
        return this;
    }

    // 24
    public Wrapper o(gt1 p1) {
        List<gt1> d = (List<gt1>) this.second;
        d.add(p1);
        return this;
    }

    public et1 t() {
        List<gt1> c = (List<gt1>) this.first,
                    d = (List<gt1>) this.second;
        return new et1(c, d);
    }

    // 18
    public Wrapper(Map o1) {
        kind = 18;
        this.first = "sendMessageToNativeJs";
        this.second = o1;
    }

    @Override
    public JSONObject f() {
        return ((go0) this.first).l();
    }

    @Override
    public JSONObject c() {
        return ((go0) this.first).p();
    }

    public void e() {
        // kind is unchanged; afterwards, methods that dereference a slot throw
        // NullPointerException.
        this.first = null;
        this.second = null;
    }

    // Builds the read-only copy of the first map once and caches it in second.
    public synchronized Map<String, String> g() {
        // The copy is taken once, so later puts into first do not show: after g, s("a", "1")
        // leaves the returned map without "a".
        if ((Map) this.second == null) {
            this.second = Collections.unmodifiableMap(new HashMap<>((Map) this.first));
        }
        return (Map) this.second;
    }

    public void w(c5.d_2 d) {
        synchronized (d) {}
        // The constructor stores a null handler when no listener was given, so nothing is posted
        // then; otherwise a q_2 over this and d runs on the handler's thread.
        Handler handler = (Handler) this.first;
        if (handler != null) {
            handler.post(new q_2(this, d));
        }
    }

    @Override
    public void a(Object o, n6_2 flags) {
        // Fits kind 26: for each index of flags, reads its key and copies the s22 under that key
        // in the u1_2's v into a new SparseArray sized to flags.a(); a key with no event throws
        // NullPointerException.
        u1_2 source = (u1_2) this.first;
        j12 listener = (j12) this.second;
        t22 target = (t22) o;
        SparseArray<s22> events = source.v;
        SparseArray<s22> selected = new SparseArray<>(flags.a());
        for (int i = 0; i < flags.a(); i++) {
            com.google.android.gms.internal.ads.e_2.k(i, flags.a.size());
            int key = flags.a.keyAt(i);
            s22 event = events.get(key);
            Objects.requireNonNull(event);
            selected.append(key, event);
        }
    }

    @Override
    public File zza() {
        // Builds the "volley" File under the Context's cache directory on the first call and
        // returns the same object afterwards; constructing a File creates nothing on disk.
        if ((File) this.first == null) {
            this.first = new File(((Context) this.second).getCacheDir(), "volley");
        }
        return (File) this.first;
    }

    // Returns the evaluated code of a z7.g_2 result, or -1 for any other result.
    public static final int evaluateCondition(a2.g_2 o,
                                               z7.m_2 m,
                                                    n_2 node) {
        n_2 r = m.a(o,
                    Collections.singletonList(node));

        return r instanceof z7.g_2
                ? n.b_2.j(r.e())
                : -1;
    }

    public static w6.f_2[] parseAdSizes(String s) {
        // Splits on commas with any surrounding whitespace: "320x50 , BANNER" gives "320x50" and
        // "BANNER", which become a 320 by 50 size and w6.f_2.h.
        String[] parts = s.split("\\s*,\\s*");
        int length = parts.length;
        w6.f_2[] sizes = new w6.f_2[length];
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i].trim();
            // Matches W x H with optional spaces around an x or X, where W is digits or FULL_WIDTH
            // and H is digits or AUTO_HEIGHT.
            if (part.matches("^(\\d+|FULL_WIDTH)\\s*[xX]\\s*(\\d+|AUTO_HEIGHT)$")) {
                String[] dimensions = part.split("[xX]");
                dimensions[0] = dimensions[0].trim();
                dimensions[1] = dimensions[1].trim();
                int width;
                int height;
                try {
                    // FULL_WIDTH becomes width -1 and AUTO_HEIGHT height -2; digits too large for
                    // an int, such as 99999999999, raise NumberFormatException here.
                    width = "FULL_WIDTH".equals(dimensions[0]) ? -1 : Integer.parseInt(dimensions[0]);
                    height = "AUTO_HEIGHT".equals(dimensions[1]) ? -2 : Integer.parseInt(dimensions[1]);
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException(part.length() != 0
                            ? "Could not parse XML attribute \"adSize\": ".concat(part)
                            : new String("Could not parse XML attribute \"adSize\": "));
                }
                sizes[i] = new w6.f_2(width, height);
            } else if ("BANNER".equals(part)) {
                sizes[i] = w6.f_2.h;
            } else if ("LARGE_BANNER".equals(part)) {
                sizes[i] = w6.f_2.j;
            } else if ("FULL_BANNER".equals(part)) {
                sizes[i] = w6.f_2.i;
            } else if ("LEADERBOARD".equals(part)) {
                sizes[i] = w6.f_2.k;
            } else if ("MEDIUM_RECTANGLE".equals(part)) {
                sizes[i] = w6.f_2.l;
            } else if ("SMART_BANNER".equals(part)) {
                sizes[i] = w6.f_2.n;
            } else if ("WIDE_SKYSCRAPER".equals(part)) {
                sizes[i] = w6.f_2.m;
            } else if ("FLUID".equals(part)) {
                sizes[i] = w6.f_2.o;
            } else {
                if (!"ICON".equals(part)) {
                    throw new IllegalArgumentException(part.length() != 0
                            ? "Could not parse XML attribute \"adSize\": ".concat(part)
                            : new String("Could not parse XML attribute \"adSize\": "));
                }
                sizes[i] = w6.f_2.q;
            }
        }
        // Fires only when splitting left no parts, as for ","; an empty part such as the leading
        // one in ", BANNER" already threw inside the loop.
        if (length == 0) {
            throw new IllegalArgumentException(s.length() != 0 ? "Could not parse XML attribute \"adSize\": ".concat(s)
                    : new String("Could not parse XML attribute \"adSize\": "));
        }
        return sizes;
    }

    // 28
    public void p(a2.g_2 o, l0_2 l0) {
        n_2 n7 = new h7_2(l0);
        Iterator<Integer> keyIt = ((TreeMap) this.first)
                .keySet()
                        .iterator();
        do {
            boolean b;
            b = keyIt.hasNext();
            if (!b) break;

            final int key = ((Integer) keyIt
                    .next()).intValue();
            final z7.m_2 val
                    = (z7.m_2) ((TreeMap)first).get(
                                    Integer.valueOf(key));
            // Cloned before evaluating, so it holds l0.u as it was just before this entry: with
            // keys 1 and 3, if key 1 yields 2 its changes are rolled back, and if key 3 yields 0
            // its changes stay.
            z7.b_2 b2
                    = ((z7.b_2) l0.u)
                    .clone();

            int i2 = evaluateCondition(o, val, n7);
            if (i2 == 2 || i2 == -1)
                l0.u = b2;
        } while(true);

        Iterator<Integer> it1 = ((TreeMap) this.second)
                .keySet()
                .iterator();
        while(it1.hasNext()) {
            final int pri = ((Integer) it1
                                .next()).intValue();
            final z7.m_2 o3 = (z7.m_2) ((TreeMap)this.second).get(
                            Integer.valueOf(pri));

            int i2 = evaluateCondition(o, o3, n7);
        }
    }
}
