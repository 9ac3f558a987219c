/*
 * Dagger Factory that builds a new Prefs from the provided Context on each get call. With the
 * clear-data build flag set, each such construction wipes the stored preferences.
 */
package com.brisania.radio.android.util;

import android.content.Context;

import dagger.internal.Factory;

public final class Prefs_Factory
    implements Factory {
  private final Factory contextProvider;

  public Prefs_Factory(Factory contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Prefs get() {
    return newInstance((Context)contextProvider.get());
  }

  public static Prefs_Factory create(Factory contextProvider) {
    return new Prefs_Factory(contextProvider);
  }

  public static Prefs newInstance(Context context) {
    return new Prefs(context);
  }
}
