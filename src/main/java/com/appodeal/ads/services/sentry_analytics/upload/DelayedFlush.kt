package com.appodeal.ads.services.sentry_analytics.upload

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class DelayedFlush(
    private val sender: MdsEventHandler,
) {
    suspend fun run() {
        val request = EventRequest(2)
        val result = request.send(sender.url, sender.readEvents(false))

        result.onSuccess { ids ->
            sender.mdsMainScope.launch {
                RemoveSentEventsJob(ids, sender).run()
            }
        }

        result.onFailure {
            // On failure, waits two minutes (2 × 60 × 1000 = 120,000 ms), then retries sending.
            delay(2 * 60 * 1000L)
            sender.sendEvents()
        }
    }
}
