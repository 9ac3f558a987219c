/*
 * Uploads a batch of events. On success it deletes their rows from the local events table, clears
 * isSending and launches an idle report. On failure it only clears isSending and leaves the rows
 * for a later try.
 */
package com.appodeal.ads.services.stack_analytics.event_service

import android.database.sqlite.SQLiteDatabase
import com.appodeal.ads.services.stack_analytics.EventUploader
import logging.Logger

internal class SendEvents(
    private val service: EventReporter,
    private val events: List<RequestEvent>
) {
    suspend fun run() {
        EventUploader(
            service.url,
            service.deviceHolder
        ).upload(service.context, events)
        .onSuccess {
            Logger.log("Event", "request", "onSuccess")
            val store = service.store
            val ids = events.map { it.eventId }
            // Skipping an empty list avoids building an empty IN clause.
            if (ids.isNotEmpty()) {
                // Remove the sent events from the local database
                val database = if (store.isReady()) store.database as SQLiteDatabase? else null
                // Ids 3 and 7 give the clause id in (3,7). If the store is not ready, nothing is
                // deleted and -1 is logged.
                val count = database?.delete("events", "id in (${ids.joinToString(",")})", null) ?: -1
                Logger.log("Event", "SQLiteEventStore", "remove - counts: $count")
            }
            service.isSending.compareAndSet(true, false)
            service.launchReport(IdleEventAction())
        }.onFailure {
            Logger.log("Event", "request", it.message)
            service.isSending.compareAndSet(true, false)
        }
    }
}
