/*
 * Coroutine body that prepares the event store's storage: it installs a new database helper on the
 * store and, when the store reports it is not using the database, opens a writable database with
 * write-ahead logging and saves it on the store. create copies the store and context into a fresh
 * instance for each run.
 */
package com.appodeal.ads.services.stack_analytics.event_service;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import dh.u;

import ee.n_2;

import storage.EventStore;

import util.Logger;

public final class CreateDatabaseAction extends ke.f_2 implements oe.c_2 {
    public final EventStore store;
    public final Context context;

    public CreateDatabaseAction(EventStore eventStore, Context context, ie.g_2 continuation) {
        super(2, continuation);
        this.store = eventStore;
        this.context = context;
    }

    @Override
    public final ie.g_2 create(Object obj, ie.g_2 continuation) {
        return new CreateDatabaseAction(this.store, this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke builds a fresh instance bound to the given continuation, runs its body directly
        // with the unit value and returns unit.
        CreateDatabaseAction action = (CreateDatabaseAction) create((u) scope, (ie.g_2) continuation);
        n_2 unit = n_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        tc.a_2.h0(obj);
        // The helper is replaced on every run, before the check below, so the helper read from the
        // store there is the instance built here.
        this.store.helper = new EventDatabaseHelper(this.context, 0);
        EventStore eventStore = this.store;
        SQLiteDatabase database = null;
        if (!eventStore.usesDatabase()) {
            SQLiteOpenHelper helper = (EventDatabaseHelper) eventStore.helper;
            if (helper != null && (database = helper.getWritableDatabase()) != null) {
                database.enableWriteAheadLogging();
                Logger.log("Event", "SQLiteEventStore", oc.a_2.y0(database.getPath(), "create - database: "));
            }
            // If getWritableDatabase yields null, null is what gets stored here.
            eventStore.database = database;
        }
        return n_2.a;
    }
}
