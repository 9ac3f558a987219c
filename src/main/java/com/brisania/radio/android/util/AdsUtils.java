/*
 * Shows one Appodeal interstitial for an activity while following that activity's lifecycle.
 * showAd registers this object as lifecycle observer and ad callback, keeps the activity weakly
 * and starts caching. The ad is shown when loading finishes, or on resume if loading finished
 * while paused. The activity reference is then cleared, so one request shows one ad. onPause and
 * cancelRequest block showing until the next resume, and the listener is told when the ad closes
 * or fails to load.
 */
package com.brisania.radio.android.util;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;

import java.lang.ref.WeakReference;

public final class AdsUtils implements DefaultLifecycleObserver, InterstitialCallbacks {

    private boolean canShowAd = true;
    /**
     * Set when show is called and cleared on close or load failure, so onStop leaves an ad that is
     * on screen alone.
     */
    private boolean displaying;

    /**
     * Held weakly so that a pending request does not keep a finished activity alive.
     */
    private WeakReference<Activity> activity = new WeakReference<>(null);
    private AdEventListener eventListener;

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        Appodeal.destroy(Appodeal.INTERSTITIAL);
        activity.clear();
    }

    @Override
    public void onInterstitialClicked() {
    }

    @Override
    public void onInterstitialClosed() {
        displaying = false;
        if (eventListener != null) eventListener.onClosed();
    }

    @Override
    public void onInterstitialExpired() {
    }

    @Override
    public void onInterstitialFailedToLoad() {
        displaying = false;
        if (eventListener != null) eventListener.onClosed();
    }

    @Override
    public void onInterstitialLoaded(boolean b) {
        Activity activityInstance = activity.get();
        if (canShowAd && activityInstance != null) {
            displaying = true;
            Appodeal.show(activityInstance, Appodeal.INTERSTITIAL);
            this.activity.clear();
        }
    }

    @Override
    public void onInterstitialShowFailed() {
    }

    @Override
    public void onInterstitialShown() {
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        canShowAd = false;
    }

    public void cancelRequest() {
        canShowAd = false;
        activity.clear();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        canShowAd = true;
        Activity activityInstance = activity.get();
        // Covers a load that finished while paused: the ad is shown now if Appodeal has one ready
        // and the request was not cancelled.
        if (Appodeal.canShow(Appodeal.INTERSTITIAL) && activityInstance != null) {
            displaying = true;
            Appodeal.show(activityInstance, Appodeal.INTERSTITIAL);
            this.activity.clear();
        }
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        if (!displaying) Appodeal.destroy(Appodeal.INTERSTITIAL);
    }

    public void showAd(Activity activity, Lifecycle lifecycle, AdEventListener eventListener) {
        lifecycle.addObserver(this);
        this.activity = new WeakReference<>(activity);
        this.eventListener = eventListener;

        // While paused or after cancelRequest, the activity and listener are stored but nothing is
        // cached.
        if (canShowAd) {
            Appodeal.setInterstitialCallbacks(this);
            Appodeal.cache(activity, Appodeal.INTERSTITIAL);
        }
    }

    @FunctionalInterface
    public interface AdEventListener {

        void onClosed();
    }
}
