/*
 * Runs the block, then starts sending only when no send is already in progress.
 */
package com.appodeal.ads.services.stack_analytics.event_service

import logging.Logger

internal class ExecuteTask(
    private val block: suspend () -> Unit,
    private val service: EventReporter,
) {
    suspend fun run() {
        block()
        if (service.isSending.compareAndSet(false, true)) {
            runCatching { service.sendEvents() }
                .onFailure {
                    // Clearing the flag here lets a later task start sending again.
                    service.isSending.set(false)
                    Logger.reportError(it)
                }
        }
    }
}
