package com.brisania.radio.android.util;

import android.content.Context;

import de.Provider2;

/**
 * Builds a fresh FreeSubManager on every get(). The provider must yield a Context.
 */
public final class FreeSubManager_Factory
    implements Provider2 {
  private final Provider2 contextProvider;

  public FreeSubManager_Factory(Provider2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FreeSubManager get() {
    return newInstance((Context)contextProvider.get());
  }

  public static FreeSubManager_Factory create(Provider2 contextProvider) {
    return new FreeSubManager_Factory(contextProvider);
  }

  public static FreeSubManager newInstance(Context context) {
    return new FreeSubManager(context);
  }
}
