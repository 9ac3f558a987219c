package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the Google consent SDK's ConsentInformation, which no registry serves. It asks no
 * server: the request is treated as coming from outside the EEA, and the status is the one kept
 * on this device (UNKNOWN until a consent form closes with a choice).
 */
public class ConsentInformation {
    private static ConsentInformation instance;
    private final SharedPreferences storage;

    private ConsentInformation(Context context) {
        storage = context.getApplicationContext().getSharedPreferences("consent_standin", Context.MODE_PRIVATE);
    }

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation(context);
        }
        return instance;
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        if (publisherIds == null || publisherIds.length == 0) {
            listener.onFailedToUpdateConsentInfo("No publisher ids");
            return;
        }
        listener.onConsentInfoUpdated(getConsentStatus());
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return false;
    }

    ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(storage.getString("status", ConsentStatus.UNKNOWN.name()));
    }

    void setConsentStatus(ConsentStatus status) {
        storage.edit().putString("status", status.name()).apply();
    }
}
