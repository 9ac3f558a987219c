package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's AdSettings, which no registry serves: it keeps
 * the data-processing options the app sets and sends nothing anywhere.
 */
public class AdSettings {
    private static String[] dataProcessingOptions = new String[0];

    public static void setDataProcessingOptions(String[] options) {
        dataProcessingOptions = options;
    }
}
