package com.brisania.radio.android.util;

import android.content.Context;

import de.Provider2;

/**
 * Returns a new Prefs per get(). The provider's value must be a Context.
 */
public final class Prefs_Factory
    implements Provider2 {
  private final Provider2 contextProvider;

  public Prefs_Factory(Provider2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Prefs get() {
    return newInstance((Context)contextProvider.get());
  }

  public static Prefs_Factory create(Provider2 contextProvider) {
    return new Prefs_Factory(contextProvider);
  }

  public static Prefs newInstance(Context context) {
    return new Prefs(context);
  }
}
