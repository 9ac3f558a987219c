/*
 * Combines several unrelated callback implementations in one class. Which one an instance serves
 * depends on the constructor that ran: it sets kind and stores two captured values in arg0 and
 * arg1. Method a calls one method on a listener, apply reads stored events and their metadata from
 * a SQLite database, d hands a value to two callbacks in turn, and c loads cached radios for a
 * filter. Each method casts arg0 and arg1 to the types that its matching constructors store, so an
 * instance is only meant to be used through the method that fits its kind.
 */
package app.di;

import aa.u_2;

import android.database.sqlite.SQLiteDatabase;

import app.api.FilterType;

import b6.m_2;

import hc.o_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Set;

import u6.r_2;

import y4.s0_2;
import y4.v0_2;

import z4.q_2;

public final class EventLoader implements o_2, u4.l_2.b_2, t6.o_2.a_2, va.a_2.a_3 {
    // Selects which of the bundled callbacks this instance represents.
    public final int kind;
    public final Object arg0;
    public final Object arg1;

    @Override
    public void a(Object listener) {
        // Kinds 2 to 5 have their own cases. Kind 6, built with an m_2 value, falls through to the
        // default branch, which casts arg1 to m_2. Each branch calls one method with no arguments
        // on the listener cast to q_2.
        switch (kind) {
            case 2:
                {
                    q_2.a_2 eventTime = (q_2.a_2) this.arg0;
                    s0_2 value = (s0_2) this.arg1;
                    ((q_2) listener).j();
                    return;
                }
            case 3:
                {
                    q_2.a_2 eventTime = (q_2.a_2) this.arg0;
                    r_2 data = (r_2) this.arg1;
                    q_2 analyticsListener = (q_2) listener;
                    analyticsListener.k0();
                    int value = data.a;
                    analyticsListener.D();
                    return;
                }
            case 4:
                {
                    q_2.a_2 eventTime = (q_2.a_2) this.arg0;
                    String value = (String) this.arg1;
                    ((q_2) listener).L();
                    return;
                }
            case 5:
                {
                    q_2.a_2 eventTime = (q_2.a_2) this.arg0;
                    v0_2.b_2 value = (v0_2.b_2) this.arg1;
                    ((q_2) listener).v();
                    return;
                }
            default:
                {
                    q_2.a_2 eventTime = (q_2.a_2) this.arg0;
                    m_2 value = (m_2) this.arg1;
                    ((q_2) listener).f();
                    return;
                }
        }
    }

    @Override
    public Object apply(Object o) {
        u4.l_2 store = (u4.l_2) this.arg0;
        p4.h_2 transportContext = (p4.h_2) this.arg1;
        SQLiteDatabase database = (SQLiteDatabase) o;
        m4.a_2 encoding = u4.l_2.w;
        Objects.requireNonNull(store);
        ArrayList list = new ArrayList<>();
        // When no context id is found, the events query is skipped and list stays empty, so the
        // metadata query below runs with the clause "event_id IN ()".
        Long contextId = store.i(database, transportContext);
        int i = 0;
        if (contextId != null) {
            // The final argument, String.valueOf(store.v.c()), is the limit parameter of
            // SQLiteDatabase.query and caps how many event rows are read; the rows go to an l2.e_2
            // handler built with the store, list and context.
            u4.l_2.C(database.query("events",
                    new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload",
                    "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null, null, null,
                    String.valueOf(store.v.c())), new l2.e_2(store, list, transportContext));
        }
        HashMap map = new HashMap<>();
        // Builds a comma-separated id list from the collected events: ids 4, 7 and 9 give
        // "event_id IN (4,7,9)". The check against size minus one leaves out a comma after the
        // last id.
        StringBuilder builder = new StringBuilder("event_id IN (");
        for (; i < list.size(); i++) {
            builder.append(((u4.h_2) list.get(i)).b());
            if (i < list.size() - 1) {
                builder.append(',');
            }
        }
        StringBuilder inClause = builder.append(')');
        // The ids are written into the SQL text, so the selection arguments are null; the j2.c_2
        // handler for these rows is built with map.
        u4.l_2.C(database.query("event_metadata", new String[]{"event_id", "name", "value"}, inClause.toString(), null,
                null, null, null), new j2.c_2(map));
        // Events that have an entry in map are replaced in place through the iterator's set,
        // keeping their id and context; events with no entry stay as they were.
        ListIterator iterator = list.listIterator();
        while (iterator.hasNext()) {
            u4.h_2 event = (u4.h_2) iterator.next();
            if (!map.containsKey(event.b())) {
                continue;
            }
            p4.e_2.a_2 eventBuilder = event.a().i();
            // Each metadata entry's two fields are applied to the event's builder before the
            // builder produces the replacement event.
            for (u4.l_2.c_2 entry : (Set<u4.l_2.c_2>) map.get(event.b())) {
                eventBuilder.a(entry.a, entry.b);
            }
            long id = event.b();
            p4.h_2 context = event.c();
            p4.e_2 rebuilt = eventBuilder.b();
            iterator.set(new u4.b_2(id, context, rebuilt));
        }
        return list;
    }

    @Override
    public void d(va.b_2 handle) {
        va.a_2.a_3 first = (va.a_2.a_3) this.arg0;
        va.a_2.a_3 second = (va.a_2.a_3) this.arg1;
        va.a_2.a_3<Object> emptyHandler = u_2.c;
        first.d(handle);
        second.d(handle);
    }

    /**
     * Sets up kind 0, which EventLoaderFactory uses; c reads these two fields back as a cache and
     * a filter.
     */
    public EventLoader(RadioCache radioCache, FilterType filterType) {
        kind = 0;
        this.arg0 = radioCache;
        this.arg1 = filterType;
    }

    /**
     * Sets up kind 1 for apply, which reads the store and transport context from these fields.
     */
    public EventLoader(u4.l_2 store, p4.h_2 transportContext) {
        kind = 1;
        this.arg0 = store;
        this.arg1 = transportContext;
    }

    /**
     * Sets up kind 7 for d, keeping the order in which the two callbacks will be called.
     */
    public EventLoader(va.a_2.a_3 first, va.a_2.a_3 second) {
        kind = 7;
        this.arg0 = first;
        this.arg1 = second;
    }

    /**
     * Sets up kind 6, which has no case of its own in a's switch and is served by the default
     * branch.
     */
    public EventLoader(q_2.a_2 eventTime, m_2 value) {
        kind = 6;
        this.arg0 = eventTime;
        this.arg1 = value;
    }

    public EventLoader(q_2.a_2 eventTime, String value) {
        kind = 4;
        this.arg0 = eventTime;
        this.arg1 = value;
    }

    public EventLoader(q_2.a_2 eventTime, r_2 value) {
        kind = 3;
        this.arg0 = eventTime;
        this.arg1 = value;
    }

    public EventLoader(q_2.a_2 eventTime, s0_2 value) {
        kind = 2;
        this.arg0 = eventTime;
        this.arg1 = value;
    }

    public EventLoader(q_2.a_2 eventTime, v0_2.b_2 value) {
        kind = 5;
        this.arg0 = eventTime;
        this.arg1 = value;
    }

    @Override
    public void c(hc.m_2 emitter) {
        RadioCache.loadRadios((RadioCache) arg0, (FilterType) arg1, emitter);
    }
}
