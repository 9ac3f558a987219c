/*
 * Multi-role mapper. apply turns cursor rows into built p4.h_2 objects. d concatenates the radio
 * lists of three RadiosResponse objects in argument order. b calls c() on an e5.g_2.a_2, and c
 * supplies one p5.c_2. The constructor's kind is not stored, so every instance behaves the same.
 */
package app.radio.browse;

import android.database.Cursor;
import android.net.Uri;
import android.util.Base64;

import app.data.RadiosResponse;

import g5.m_2;
import g5.n_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import u4.l_2;

public final class CursorMapper implements kc.d_2, l_2.b_2, t6.h_2, n_2 {
    public static final CursorMapper TRIPLE_MAPPER = new CursorMapper(0);
    public static final CursorMapper CURSOR_TO_LIST = new CursorMapper(1);
    public static final CursorMapper FLAT_MAPPER = new CursorMapper(2);
    public static final CursorMapper MERGE_THREE = new CursorMapper(4);

    public CursorMapper(int kind) {
    }

    @Override
    public Object apply(Object item) {

        Cursor cursor = (Cursor) item;
        m4.a_2 encoding = l_2.w;

        List radios = new ArrayList<>();
        p4.h_2.a_2 builder;

        // Column 1 goes to b and column 2 is converted by x4.a_2.b. Column 3 is an optional Base64
        // string decoded with flag 0; a null column leaves the extra bytes null.
        while (cursor.moveToNext()) {
            builder = p4.h_2.a();
            builder.b(cursor.getString(1));
            builder.c(x4.a_2.b(cursor.getInt(2)));

            String dd = cursor.getString(3);
            byte[] blob = dd != null ? Base64.decode(dd, 0) : null;

            // The cast requires that p4.h_2.a() returned a p4.b_2.b_3, whose field b receives the
            // decoded bytes.
            p4.b_2.b_3 extrasBuilder = (p4.b_2.b_3) builder;
            extrasBuilder.b = blob;

            radios.add(extrasBuilder.a());
        }

        return radios;
    }

    @Override
    public g5.i_2[] c() {
        return new g5.i_2[]{new p5.c_2()};
    }

    @Override
    public Object d(Object item, Object item2, Object item3) {

        RadiosResponse first = (RadiosResponse) item;
        RadiosResponse second = (RadiosResponse) item2;
        RadiosResponse third = (RadiosResponse) item3;
        int marker = RadioRepository.NONE;

        // The first list is copied, so the response's own list is not extended. For example, sizes
        // 2, 3 and 1 give a 6-element list in first, second, third order.
        List list = new ArrayList(first.getRadios());

        list.addAll(second.getRadios());
        list.addAll(third.getRadios());

        return list;
    }

    @Override
    public void b(Object item) {
        ((e5.g_2.a_2) item).c();
    }

    @Override
    public g5.i_2[] e(Uri uri, Map map) {
        return m_2.a(this, uri, map);
    }

}
