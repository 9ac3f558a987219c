/*
 * Records in private shared preferences whether the consent screen has been shown. The consent
 * screen counts as due until setShown is called.
 */
package com.brisania.radio.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.brisania.radio.android.BuildConfig;

public final class ConsentPrefs {

  private final SharedPreferences storage;

  public ConsentPrefs(Context context) {
    storage = context.getSharedPreferences("com.example.radioappconsent_prefs",
        Context.MODE_PRIVATE);

    // When this build flag is set, every construction wipes the stored flag, so consent is asked
    // for again.
    if (BuildConfig.CLEAR_DATA) {
      storage.edit().clear().apply();
    }
  }

  public void setShown() {
    storage.edit().putBoolean("not_shown", false).apply();
  }

  public boolean shouldShowConsent() {
    return storage.getBoolean("not_shown", true);
  }
}
