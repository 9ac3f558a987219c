package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Facebook Audience Network SDK, which no registry serves: an ad network is not
 * rebuilt here, so initialising it does nothing and no ad is ever loaded.
 */
public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
