/*
 * Keeps pending events as one SharedPreferences string under the key mds_events, entries separated
 * by ":::", and starts sending them when conditions allow. readEvents splits that string into a
 * list; StoreEventJob appends to it, RemoveSentEventsJob drops sent entries and ClearStoreJob
 * deletes it, all through the same prefs holder. sendEvents checks connectivity, the store and the
 * previous job before passing a DelayedFlush and the scope value to c_2.J.
 */
package com.appodeal.ads.services.sentry_analytics.upload;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.appodeal.ads.modules.common.internal.data.DeviceData;

import dh.d1_2;
import dh.r0_2;
import dh.u;
import dh.u0_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MdsEventHandler {
    public final Object context;
    public final Object deviceData;
    public boolean debugEnabled;
    /**
     * Result of the last started send; only this one is checked by sendEvents before a new start
     * replaces it.
     */
    public Object sendJob;
    public final Serializable url;
    public final Serializable tag;
    public final Serializable emptyStore;
    public final Serializable scope;
    /**
     * Holder whose getValue yields the SharedPreferences file opened by StoreLazyInit kind 1;
     * scope likewise comes from kind 0.
     */
    public final Serializable prefs;

    public MdsEventHandler() {
        this.context = new HashMap<>();
        this.deviceData = new HashMap<>();
        this.url = new HashMap<>();
        this.tag = new HashSet<>();
        this.emptyStore = new HashSet<>();
        this.scope = new HashSet<>();
        this.prefs = new HashMap<>();
        this.sendJob = new WeakHashMap<>();
    }

    public static final ArrayList readEvents(MdsEventHandler mdsEventHandler, boolean readAll) {
        String string = ((SharedPreferences) ((ee.d_2) mdsEventHandler.prefs).getValue()).getString("mds_events", null);
        ArrayList arrayList = new ArrayList();
        if (string == null || string.length() == 0) {
            return arrayList;
        }
        // A limit of 0 splits the whole store, otherwise at most that many leading parts are taken.
        int limit = readAll ? 0 : 2;
        Matcher matcher = Pattern.compile(":::", 2).matcher(string);
        int start = 0;
        // With readAll true, "a:::b:::c" adds "a" then "b" and leaves start at 7 for the tail;
        // find runs before the size test, so the matcher advances even once the limit is reached.
        while (matcher.find() && (arrayList.size() < limit || limit == 0)) {
            arrayList.add(string.subSequence(start, matcher.start()).toString());
            start = matcher.end();
        }
        // Text after the last separator is kept only when splitting the whole store.
        if (limit == 0 && start > 0) {
            arrayList.add(string.subSequence(start, string.length()).toString());
        }
        // A non-empty store with no separator is one event, returned as a single entry.
        if (string.length() > 0 && arrayList.isEmpty()) {
            arrayList.add(string);
        }
        return arrayList;
    }

    public final void log(String action, String message) {
        if (this.debugEnabled) {
            StringBuilder builder = a5.a_2.t("[", action, "] ");
            // A null message is logged as an empty string.
            if (message == null) {
                message = "";
            }
            builder.append(message);
            Log.d("MDSEventHandler", builder.toString());
        }
    }

    public final void sendEvents() {
        if (!((DeviceData) this.deviceData).isConnected()) {
            log("send", "skip: no network connection");
            return;
        }
        SharedPreferences sharedPreferences = (SharedPreferences) ((ee.d_2) this.prefs).getValue();
        String string = sharedPreferences.getString("mds_events", null);
        if (string == null || string.length() == 0) {
            log("send", "skip: store is empty");
            return;
        }
        Object previousJob = this.sendJob;
        if (previousJob != null) {
            u0_2 job = (u0_2) previousJob;
            // A previous job whose t() value is an r0_2 blocks a new start; any other state lets
            // sendJob be replaced.
            if (((d1_2) job).t() instanceof r0_2) {
                log("send", "skip: previous task not finished");
                return;
            }
        }
        log("send", "start");
        this.sendJob = com.bumptech.glide.c_2.J((u) ((ee.d_2) this.scope).getValue(), null, new DelayedFlush(this), 3);
    }

    public MdsEventHandler(Context context, DeviceData deviceData, String url, boolean debugEnabled) {
        oc.a_2.q(context, "context");
        oc.a_2.q(deviceData, "deviceData");
        oc.a_2.q(url, "url");
        this.context = context;
        this.deviceData = deviceData;
        this.url = url;
        this.debugEnabled = debugEnabled;
        this.tag = oc.a_2.g0(HandlerTagProvider.INSTANCE);
        this.emptyStore = oc.a_2.g0(EmptyLazyInit.INSTANCE);
        // StoreLazyInit reads context, tag and emptyStore from this handler, so those fields are
        // assigned first.
        this.scope = oc.a_2.g0(new StoreLazyInit(this, 0));
        this.prefs = oc.a_2.g0(new StoreLazyInit(this, 1));
    }
}
