/*
 * Waits the reporter's interval, then sets flushRequested, which stays unchanged if a flush is
 * already requested.
 */
package com.appodeal.ads.services.stack_analytics.event_service

import kotlinx.coroutines.delay
import logging.Logger

internal class ReportRunnable(
    private val service: EventReporter
) {
    suspend fun run() {
        delay(service.intervalMs)
        Logger.log("Event", "report runnable", "run")
        service.flushRequested.compareAndSet(false, true)
    }
}
