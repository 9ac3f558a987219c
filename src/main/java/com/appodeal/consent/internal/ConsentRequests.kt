package com.appodeal.consent.internal

import com.appodeal.ads.modules.common.internal.ext.asFailure
import com.appodeal.ads.modules.libs.network.HttpClient
import com.appodeal.ads.modules.libs.network.HttpError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Sends consent requests to the consent server, failing with a timeout error if no answer arrives in time.
 */
internal object ConsentRequests {
    @JvmField
    val method = HttpClient.Method.POST
    @JvmField
    val zip = HttpClient.Zip

    suspend fun sendWithTimeout(
        data: ConsentRequestData,
        endpoint: String,
    ): Result<Nothing?> =
        withTimeoutOrNull(20000) {
            runInterruptible(Dispatchers.IO) {
                ConsentRequest(data, endpoint).run()
            }
        } ?: asFailure(HttpError.TimeoutError)
}
