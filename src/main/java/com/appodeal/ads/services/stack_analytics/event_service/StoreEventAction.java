/*
 * Coroutine body that saves one event into the reporter's store. It appends the event to the
 * in-memory list under the store's lock, or opens the database and inserts it. create copies the
 * reporter and the event into a fresh instance, and invoke runs that instance's body directly with
 * the unit value.
 */
package com.appodeal.ads.services.stack_analytics.event_service;

import ee.n_2;

import storage.EventStore;

import java.util.ArrayList;

public final class StoreEventAction extends ke.f_2 implements oe.b_2 {
    public final EventReporter reporter;
    public final StoredEvent payload;

    public StoreEventAction(EventReporter eventReporter, StoredEvent storedEvent, ie.g_2 continuation) {
        super(1, continuation);
        this.reporter = eventReporter;
        this.payload = storedEvent;
    }

    @Override
    public final ie.g_2 create(ie.g_2 continuation) {
        return new StoreEventAction(reporter, payload, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        StoreEventAction action = (StoreEventAction) create((ie.g_2) obj);
        n_2 unit = n_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        tc.a_2.h0(obj);
        EventStore eventStore = reporter.store;
        StoredEvent event = payload;
        // oc.a_2.q is called with the event and the name "payload" before anything is stored.
        oc.a_2.q(event, "payload");
        // Without a database the event is buffered in memory
        if (!eventStore.usesDatabase()) {
            // The append is made while holding the store's monitor.
            synchronized (eventStore) {
                ((ArrayList) eventStore.events).add(event);
            }
        } else {
            // openDatabase runs before each insert here, as it does before each read in
            // EventReporter.
            eventStore.openDatabase();
            eventStore.insertEvent(event);
        }
        return n_2.a;
    }
}
