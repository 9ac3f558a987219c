/*
 * Multi-purpose callback. Each constructor stores two values in first and second and sets kind,
 * and the interface method that is called decides how they are cast. test matches a MediaTrack's
 * title or description against a query without regard to case. d asks the view's c for the source
 * through M. g builds a callback map for the keys in a t6.k_2 and then calls m on the player. a
 * calls Q for kind 3 and d for any other kind.
 */
package app.radio.browse;

import android.util.SparseArray;

import app.model.MediaTrack;

import b6.m_2;

import java.util.Objects;

import t6.o_2;

import y4.v0_2;

import z4.p_2;
import z4.q_2;

public final class TaskAction implements kc.f_2, v4.b_2.a_2, o_2.b_2, o_2.a_2 {

    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Kinds come from the constructor rather than declaration order: the Exception constructor
     * sets 3 and the m_2 constructor sets 4.
     */
    public TaskAction(RadioRepository repository, String query) {
        this.kind = 0;
        this.first = repository;
        this.second = query;
    }

    public TaskAction(t4.g_2 view, p4.h_2 serviceSource) {
        this.kind = 1;
        this.first = view;
        this.second = serviceSource;
    }

    public TaskAction(p_2 caster, v0_2 item) {
        this.kind = 2;
        this.first = caster;
        this.second = item;
    }

    public TaskAction(q_2.a_2 listener, m_2 radioInfo) {
        this.kind = 4;
        this.first = listener;
        this.second = radioInfo;
    }

    public TaskAction(q_2.a_2 listener, Exception ex) {
        this.kind = 3;
        this.first = listener;
        this.second = ex;
    }

    @Override
    public boolean test(Object object) {

        RadioRepository repository = (RadioRepository) this.first;
        String query = (String) this.second;
        MediaTrack item = (MediaTrack) object;

        // A track matches if either field contains the query. For example, the query jazz matches
        // the title Late Jazz; null fields never match.
        return (repository.containsIgnoreCase(item.getTitle(), query)
                || repository.containsIgnoreCase(item.getDescription(), query));
    }

    @Override
    public Object d() {
        t4.g_2 view = (t4.g_2) this.first;
        p4.h_2 serviceSource = (p4.h_2) this.second;
        return view.c.M(serviceSource);
    }

    @Override
    public void g(Object object, t6.k_2 item) {
        p_2 caster = (p_2) this.first;
        v0_2 listener = (v0_2) this.second;
        q_2 player = (q_2) object;

        SparseArray<q_2.a_2> callbacks = caster.w;
        SparseArray<q_2.a_2> newCallbacks = new SparseArray<>(item.c());

        // Every key reported by item must already have a callback in caster.w. requireNonNull
        // throws NullPointerException at the first key that has none.
        for (int i = 0; i < item.c(); i++) {
            int key = item.b(i);
            q_2.a_2 callback = callbacks.get(key);
            Objects.requireNonNull(callback);
            newCallbacks.append(key, callback);
        }

        player.m();
    }

    @Override
    public void a(Object object) {
        // Only kind 3 is handled separately; kind 4 and any other kind take the default call.
        switch (kind) {
            case 3: {
                q_2.a_2 listener = (q_2.a_2) this.first;
                Exception ex = (Exception) this.second;
                ((q_2) object).Q();
                return;
            }
            default: {
                q_2.a_2 listener = (q_2.a_2) this.first;
                m_2 radioInfo = (m_2) this.second;
                ((q_2) object).d();
                return;
            }
        }
    }
}
