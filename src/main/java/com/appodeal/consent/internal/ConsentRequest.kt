/*
 * Builds the consent body from the payload plus fields from JsonFieldBuilder, and posts it to the
 * endpoint through the shared zip client.
 */
package com.appodeal.consent.internal

import com.appodeal.ads.modules.common.internal.ext.jsonObject
import org.json.JSONObject

internal class ConsentRequest internal constructor(
    private val data: ConsentRequestData,
    private val endpoint: String,
) {

    /**
     * This call blocks; ConsentRequests runs it on the IO dispatcher under a 20-second timeout.
     */
    fun run(): Result<Nothing?> {
        val deviceInfo = data.deviceInfo.value
        val jsonApp = JSONObject(data.payload).apply {
            jsonObject(
                JsonFieldBuilder(
                    data.info,
                    data,
                    deviceInfo
                )
            )
        }
        return ConsentRequests.zip.enqueue<Nothing?>(
            ConsentRequests.method,
            endpoint,
            jsonApp.toString().toByteArray(),
            responseHandler
        )
    }
}
