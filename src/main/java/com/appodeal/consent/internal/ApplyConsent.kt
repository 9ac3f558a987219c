/*
 * Closes the consent dialog and records the outcome. Given JSON becomes the new consent; without
 * it, the current consent is kept but set to NON_PERSONALIZED. The result is saved, published, and
 * then the callback hears the dialog closed.
 */
package com.appodeal.consent.internal

import com.appodeal.consent.Consent
import com.appodeal.consent.view.ConsentActivity
import org.json.JSONObject
import storage.ConsentStorage

internal class ApplyConsent(
    private val dialog: ConsentDialog,
    private val consentData: JSONObject?
) {
    fun run() {
        dialog.state = 1
        ConsentActivity.isOpen = false
        dialog.activity?.finish()
        dialog.activity = null
        ConsentState.dialogShown = false
        ConsentState.consent = if (consentData != null) {
            Consent(consentData)
        } else {
            ConsentState.consent.copy(status = Consent.Status.NON_PERSONALIZED)
        }
        val context = dialog.context
        ConsentStorage.save(ConsentState.consent, context.applicationContext)
        ConsentStorage.publish(ConsentState.consent, context.applicationContext)
        dialog.callback.onClosed()
    }
}
