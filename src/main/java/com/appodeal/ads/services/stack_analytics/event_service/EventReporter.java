/*
 * Decides whether stored analytics events should be sent and, if so, reads a batch of them and
 * launches a send job. launchReport starts an ExecuteTask coroutine on the reporter's own scope.
 * sendEvents checks connectivity, the stored event count, the batch threshold and the url in that
 * order, and every stop resets isSending. Events are counted from the in-memory list or from the
 * events table, depending on usesDatabase. The launched SendEvents job is kept in reportJob.
 */
package com.appodeal.ads.services.stack_analytics.event_service;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.appodeal.ads.modules.common.internal.data.DeviceData;

import dh.d0_2;
import dh.k1_2;
import dh.u;

import fe.q_2;

import storage.EventStore;

import util.Json;
import util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class EventReporter {
    /**
     * Every early exit in sendEvents resets this with compareAndSet(true, false), so a value that
     * is already false is left unchanged.
     */
    public final AtomicBoolean isSending;
    public k1_2 reportJob;
    public final Context context;
    public final String url;
    public final long intervalMs;
    public final long batchSize;
    public final androidx.fragment.app.g_2 deviceHolder;
    public final u scope;
    /**
     * One-shot permission to send fewer than batchSize events; sendEvents consumes it by swapping
     * it back to false.
     */
    public final AtomicBoolean flushRequested;
    public final EventStore store;

    public EventReporter(Context context, EventStore eventStore, androidx.fragment.app.g_2 deviceHolder, String url, long batchSize, long intervalMs) {
        // The reporter's coroutine scope is built here from d0_2.b and is not passed in by the
        // caller.
        kotlinx.coroutines.internal.c_2 defaultScope = tc.a_2.b(d0_2.b);
        this.context = context;
        this.store = eventStore;
        this.deviceHolder = deviceHolder;
        this.url = url;
        this.batchSize = batchSize;
        this.intervalMs = intervalMs;
        this.scope = defaultScope;
        this.isSending = new AtomicBoolean(false);
        this.flushRequested = new AtomicBoolean(false);
    }

    public final void launchReport(oe.b_2 callback) {
        Logger.log("Event", "report", null);
        ExecuteTask executeTask = new ExecuteTask(callback, this, null);
        // The returned job is not kept here, unlike the send job launched in sendEvents.
        com.bumptech.glide.c_2.J(scope, null, executeTask, 3);
    }

    public static final void sendEvents(EventReporter eventReporter) {
        long sizeResult;
        // Connectivity is checked first, so no storage is touched while the device is offline.
        if (!((DeviceData) eventReporter.deviceHolder.b).isConnected()) {
            Logger.log("Event", "report", "stopping: worker offline.");
            eventReporter.isSending.compareAndSet(true, false);
        } else {
            EventStore eventStore = eventReporter.store;
            if (!eventStore.usesDatabase()) {
                sizeResult = ((ArrayList) eventStore.events).size();
            } else {
                // The database is opened before counting because queryNumEntries reads the events
                // table directly.
                eventStore.openDatabase();
                sizeResult = DatabaseUtils.queryNumEntries((SQLiteDatabase) eventStore.database, "events");
            }
            // Example: with batchSize 20 and 5 stored events, sending goes ahead only if
            // flushRequested was true, and that flag is cleared in the same step. With 20 or more
            // events, sending goes ahead and the flag is not touched.
            if (sizeResult <= 0) {
                Logger.log("Event", "report", "stopping: store is empty.");
                eventReporter.isSending.compareAndSet(true, false);
            // A pending flush request lets a partial batch through
            } else if (sizeResult < eventReporter.batchSize && !eventReporter.flushRequested.compareAndSet(true, false)) {
                Logger.log("Event", "report", "stopping: batch size not reached or time hasn't passed.");
                eventReporter.isSending.compareAndSet(true, false);
            } else {
                String url = eventReporter.url;
                boolean urlMissing = false;
                // A null url and an empty url are treated the same; neither reaches the send step.
                if(url == null) {
                    urlMissing = true;
                } else {
                    if (url.length() == 0) {
                        urlMissing = true;
                    }
                }
                if (urlMissing) {
                    Logger.log("Event", "report", "stopping: url is null or empty.");
                    eventReporter.isSending.compareAndSet(true, false);
                } else {
                    List requestEvents;
                    if (!eventStore.usesDatabase()) {
                        // Without a database the request list is the shared q_2.a value and is not
                        // built from the store.
                        requestEvents = q_2.a;
                    } else {
                        eventStore.openDatabase();
                        ArrayList<RequestEvent> events = new ArrayList<>();
                        // The text "id DESC LIMIT " is joined with batchSize and passed as the
                        // orderBy argument, so a batchSize of 50 fetches the 50 rows with the
                        // highest ids.
                        String orderBy = oc.a_2.y0(eventReporter.batchSize, "id DESC LIMIT ");
                        ArrayList<Map<String, Object>> rows = new ArrayList<>();
                        if (eventStore.usesDatabase()) {
                            // Any failure while querying or decoding is logged and swallowed,
                            // which keeps whatever rows were read before it.
                            try {
                                SQLiteDatabase database = (SQLiteDatabase) eventStore.database;
                                if (database != null) {
                                    Cursor cursor = database.query("events", (String[]) eventStore.columns, null, null, null, null, orderBy);
                                    if (cursor != null) {
                                        cursor.moveToFirst();
                                        while (!cursor.isAfterLast()) {
                                            HashMap<String, Object> row = new HashMap<>();
                                            // Column 0 is read as the id and column 1 as a JSON
                                            // blob, so the store's columns array must list them in
                                            // that order.
                                            row.put("id", cursor.getLong(0));
                                            byte[] blob = cursor.getBlob(1);
                                            row.put("data", Json.decode(blob));
                                            cursor.moveToNext();
                                            rows.add(row);
                                        }
                                        cursor.close();
                                    }
                                }
                            } catch (Throwable throwable) {
                                Logger.logThrowable(throwable);
                            }
                        }
                        for (Map<String, Object> row : rows) {
                            Long eventId = (Long) row.get("id");
                            // Rows with no id, or whose decoded data is not a map, are skipped, so
                            // the batch can hold fewer events than the rows that were read.
                            if (eventId == null) {
                                Logger.log("Event", "SQLiteEventStore",
                                        "getRequestEvents - unable to get ID of an event extracted from the database.");
                                continue;
                            }
                            Object data = row.get("data");
                            Map payloadData;
                            if (data instanceof Map) {
                                payloadData = (Map) data;
                            } else {
                                payloadData = null;
                            }
                            if (payloadData == null) {
                                continue;
                            }
                            EventPayload eventPayload = new EventPayload(payloadData);
                            events.add(new RequestEvent(eventId.longValue(), eventPayload));
                        }
                        requestEvents = events;
                    }
                    Logger.log("Event", "report", "default report size: " + eventReporter.batchSize + ", report size: " + requestEvents.size() + ", storeSize: " + sizeResult);
                    SendEvents sendTask = new SendEvents(eventReporter, requestEvents, null);
                    // isSending is not reset on this path, so it stays set after the send job is
                    // launched.
                    eventReporter.reportJob = com.bumptech.glide.c_2.J(eventReporter.scope, null, sendTask, 3);
                    Logger.log("Event", "request", null);
                }
            }
        }

    }
}
