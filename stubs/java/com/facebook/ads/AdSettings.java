package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's AdSettings, which no registry serves: no ad
 * network runs here, so the data-processing options are not sent anywhere.
 */
public class AdSettings {
    public static void setDataProcessingOptions(String[] options) {
    }
}
