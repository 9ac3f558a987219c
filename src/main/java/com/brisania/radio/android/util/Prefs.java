/*
 * Holds app-wide flags and the selected edition in private shared preferences, with the edition
 * stored as Gson JSON. Several should methods read a flag and then overwrite it, so each acts as a
 * one-shot trigger that is true only on the first call. When the build flag is set, constructing
 * the object wipes everything.
 */
package com.brisania.radio.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;

import be.EditionValue;

import com.brisania.radio.android.BuildConfig;
import com.brisania.radio.api.domain.Edition;
import com.google.gson.Gson;

public class Prefs {

    private static final String TAG = Prefs.class.getSimpleName();
    /**
     * The go-pro dialog is offered on the fifth call to shouldShowGoProDialog.
     */
    private static final int GO_PRO_DIALOG_THRESHOLD = 5;
    private final SharedPreferences sharedPreferences;

    public Prefs(Context context) {
        sharedPreferences = context.getSharedPreferences("brisania.radio.prefs", Context.MODE_PRIVATE);

        if (BuildConfig.CLEAR_DATA) {
            sharedPreferences.edit().clear().apply();
        }
    }

    public void doneWalk() {
        sharedPreferences.edit().putBoolean("walk_done", true).apply();
    }

    @NonNull
    public EditionValue<Edition> getEdition() {
        String editionJson = sharedPreferences.getString("app_edition", null);
        // Stays DEFAULT if parsing or conversion throws, so a corrupt value is logged and ignored.
        EditionValue editionValue = EditionValue.DEFAULT;
        if (editionJson == null) return editionValue;
        try {
            Edition edition = new Gson().fromJson(editionJson, Edition.class);
            editionValue = EditionValue.of(edition);
        } catch (Exception e) {
            Log.e(TAG, "getEdition: failed to read edition json because " + e.getLocalizedMessage());
        }
        return editionValue;
    }

    public void saveEdition(Edition edition) {
        sharedPreferences.edit()
                .putString("app_edition", new Gson().toJson(edition))
                .apply();
    }

    public boolean shouldShowFirstPressDialog() {
        boolean notShown = sharedPreferences.getBoolean("not_shown_hourly_dialog", true);
        sharedPreferences.edit().putBoolean("not_shown_hourly_dialog", false).apply();
        return notShown;
    }

    public boolean shouldShowGoProDialog() {
        int launchCount = sharedPreferences.getInt("launch_count", 0);
        // The pre-increment stores the new count, so the first call sees 1 and only the fifth call
        // sees 5. Later calls see 6, 7 and so on, so the dialog is offered once even if goProShown
        // is never called.
        sharedPreferences.edit().putInt("launch_count", ++launchCount).apply();
        return launchCount == GO_PRO_DIALOG_THRESHOLD &&
                !sharedPreferences.getBoolean("go_pro_shown", false);
    }

    public boolean shouldShowRefreshDialog() {
        boolean notShown = sharedPreferences.getBoolean("not_shown_refresh_dialog", true);
        sharedPreferences.edit().putBoolean("not_shown_refresh_dialog", false).apply();
        return notShown;
    }

    public boolean showShowLaunchAd() {
        // Inverted compared with the other one-shot methods: false on the first call and true on
        // every later call.
        boolean showLaunchAd = sharedPreferences.getBoolean("show_launch_ad", false);
        sharedPreferences.edit().putBoolean("show_launch_ad", true).apply();
        return showLaunchAd;
    }

    public boolean canShowWalk() {
        return !(sharedPreferences.getBoolean("walk_done", false));
    }

    public void clear() {
        sharedPreferences.edit().clear().apply();
    }

    public void goProShown() {
        sharedPreferences.edit().putBoolean("go_pro_shown", true).apply();
    }
}
