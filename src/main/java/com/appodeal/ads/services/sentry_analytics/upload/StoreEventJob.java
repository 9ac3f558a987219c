/*
 * Appends one event to the store: invokeSuspend serializes the event with the serializer into an
 * in-memory buffer, decodes the bytes as a string, then reads the full store, trims it, adds the
 * new string at the end and commits the result under mds_events.
 */
package com.appodeal.ads.services.sentry_analytics.upload;

import android.content.SharedPreferences;

import dh.u;

import ee.n_2;

import fe.o_2;

import io.sentry.a2_2;
import io.sentry.c0_2;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;
import java.util.List;

public final class StoreEventJob extends ke.f_2 implements oe.c_2 {
    public final MdsEventHandler handler;
    public final c0_2 serializer;
    public final a2_2 event;

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StoreEventJob) create((u) scope, (ie.g_2) completion)).invokeSuspend(n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        tc.a_2.h0(result);
        MdsEventHandler mdsEventHandler = this.handler;
        mdsEventHandler.log("store event", null);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        String json;
        try {
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(byteArrayOutputStream, ch.a_2.a));
            try {
                this.serializer.g0(writer, this.event);
            } catch (Throwable error) {
                com.bumptech.glide.c_2.k(writer, error);
                throw error;
            }
            com.bumptech.glide.c_2.k(writer, null);
            // Bytes are decoded with the same ch.a_2.a charset the writer encoded with, so the
            // text comes back unchanged.
            json = new String(byteArrayOutputStream.toByteArray(), ch.a_2.a);
        } catch (Throwable error) {
            com.bumptech.glide.c_2.k(byteArrayOutputStream, error);
            // rethrow passes the original throwable on unchanged, checked or not, without wrapping
            // it.
            throw rethrow(error);
        }
        com.bumptech.glide.c_2.k(byteArrayOutputStream, null);
        List list = MdsEventHandler.readEvents(mdsEventHandler, true);
        // With 10 or more stored entries the first 10 are dropped before appending; 12 stored
        // leave 2, then 3 with the new one, and exactly 10 leave only the new one.
        if (list.size() >= 10) {
            list.subList(0, 10).clear();
        }
        // New events go at the end, so the entries trimmed first are the earliest added.
        list.add(json);
        ((SharedPreferences) ((ee.d_2) mdsEventHandler.prefs).getValue()).edit().putString("mds_events", o_2.c0(list, ":::", null, null, null, 62)).commit();
        return n_2.a;
    }

    public StoreEventJob(MdsEventHandler mdsEventHandler, c0_2 serializer, a2_2 event, ie.g_2 completion) {
        super(2, completion);
        this.handler = mdsEventHandler;
        this.serializer = serializer;
        this.event = event;
    }

    @Override
    public final ie.g_2 create(Object value, ie.g_2 completion) {
        return new StoreEventJob(this.handler, this.serializer, this.event, completion);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
