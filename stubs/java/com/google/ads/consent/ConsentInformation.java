package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the Google consent SDK's ConsentInformation, which no registry serves. It asks no
 * server: the request counts as coming from the EEA when the country of the device's locale is an
 * EEA country or the device gives none, and the status is the one kept on this device (UNKNOWN
 * until a consent form closes with a choice).
 */
public class ConsentInformation {
    /** The EU's countries, Iceland, Liechtenstein and Norway. */
    private static final List<String> EEA = Arrays.asList("AT", "BE", "BG", "CY", "CZ", "DE", "DK", "EE", "ES",
            "FI", "FR", "GR", "HR", "HU", "IE", "IS", "IT", "LI", "LT", "LU", "LV", "MT", "NL", "NO", "PL", "PT",
            "RO", "SE", "SI", "SK");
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
        String country = Resources.getSystem().getConfiguration().getLocales().get(0).getCountry();
        return country.isEmpty() || EEA.contains(country);
    }

    ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(storage.getString("status", ConsentStatus.UNKNOWN.name()));
    }

    void setConsentStatus(ConsentStatus status) {
        storage.edit().putString("status", status.name()).apply();
    }
}
