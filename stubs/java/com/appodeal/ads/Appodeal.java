/*
 * Stand-in for the Appodeal ads SDK (not served). No ad network can be reached, so nothing ever
 * loads: every load reports failure to the callbacks set for its ad type, canShow is false and
 * show returns false.
 */
package com.appodeal.ads;

import android.app.Activity;

public final class Appodeal {
    public static final int INTERSTITIAL = 1;
    public static final int REWARDED_VIDEO = 2;
    public static final int BANNER_VIEW = 4;

    private static InterstitialCallbacks interstitialCallbacks;
    private static RewardedVideoCallbacks rewardedVideoCallbacks;

    private Appodeal() {
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        rewardedVideoCallbacks = callbacks;
    }

    /** Starts loading an ad of the type; the load fails. */
    public static void cache(Activity activity, int adType) {
        if (adType == INTERSTITIAL && interstitialCallbacks != null) {
            interstitialCallbacks.onInterstitialFailedToLoad();
        } else if (adType == REWARDED_VIDEO && rewardedVideoCallbacks != null) {
            rewardedVideoCallbacks.onRewardedVideoFailedToLoad();
        }
    }

    /** The id of the BannerView that banner ads go into; no banner ever loads into it. */
    public static void setBannerViewId(int bannerViewId) {
    }

    public static boolean canShow(int adType) {
        return false;
    }

    /** No ad is loaded, so this loads one instead, which fails, and shows nothing. */
    public static boolean show(Activity activity, int adType) {
        cache(activity, adType);
        return false;
    }

    /** Nothing is ever loaded, so there is nothing to release. */
    public static void destroy(int adType) {
    }
}
