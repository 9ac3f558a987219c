package com.brisania.radio.android.util;

import android.content.Context;

import de.Provider2;

/**
 * Each get() returns a new ConsentPrefs. The provider must supply a Context or the cast throws.
 */
public final class ConsentPrefs_Factory
    implements Provider2 {
  private final Provider2 contextProvider;

  public ConsentPrefs_Factory(Provider2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConsentPrefs get() {
    return newInstance((Context)contextProvider.get());
  }

  public static ConsentPrefs_Factory create(Provider2 contextProvider) {
    return new ConsentPrefs_Factory(contextProvider);
  }

  public static ConsentPrefs newInstance(Context context) {
    return new ConsentPrefs(context);
  }
}
