/*
 * Enqueues the events as one body built by the request's binder, turning a null response into an
 * empty list.
 */
package com.appodeal.ads.services.sentry_analytics.upload

internal class SendRequest(
    private val request: EventRequest,
    private val path: String,
    private val data: List<MdsEvent>
) {
    fun run() =
        request.json.enqueue(
            request.method,
            path,
            request.binder.invoke(data).toString().toByteArray(),
            EventsToJsonArray(data)
        ).map { it ?: emptyList() }
}
