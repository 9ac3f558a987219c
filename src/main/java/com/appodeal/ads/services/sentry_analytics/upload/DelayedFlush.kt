/*
 * Sends the stored events in one request. On success it launches removal of the returned ids in
 * the sender's scope, so removal does not hold up this call. On failure it waits, then asks the
 * sender to send again.
 */
package com.appodeal.ads.services.sentry_analytics.upload

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class DelayedFlush(
    private val sender: MdsEventHandler,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Lets an instance be passed wherever a suspend lambda taking a CoroutineScope is expected.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val request = EventRequest(2)
        val result = request.send(sender.url, MdsEventHandler.readEvents(sender, false))

        result.onSuccess { ids ->
            ((sender.scope as Lazy<*>).value as CoroutineScope).launch {
                RemoveSentEventsJob(ids, sender, null).invokeSuspend(Unit)
            }
        }

        result.onFailure {
            // 2 * 60 * 1000 ms is 120000 ms, which is two minutes.
            delay(2 * 60 * 1000L)
            // This job is still running, so it lets go of sendJob first, or sendEvents would skip.
            sender.sendJob = null
            sender.sendEvents()
        }
    }
}
