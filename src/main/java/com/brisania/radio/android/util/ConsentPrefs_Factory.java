/*
 * Dagger Factory that builds a fresh ConsentPrefs from the provided Context on each get call.
 * Since construction may clear storage under the build flag, each get can reset the consent flag.
 */
package com.brisania.radio.android.util;

import android.content.Context;

import dagger.internal.Factory;

public final class ConsentPrefs_Factory
    implements Factory {
  private final Factory contextProvider;

  public ConsentPrefs_Factory(Factory contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConsentPrefs get() {
    return newInstance((Context)contextProvider.get());
  }

  public static ConsentPrefs_Factory create(Factory contextProvider) {
    return new ConsentPrefs_Factory(contextProvider);
  }

  public static ConsentPrefs newInstance(Context context) {
    return new ConsentPrefs(context);
  }
}
