package com.brisania.radio.android.util;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Builds a fresh FreeSubManager on every get(). The provider must yield a Context.
 */
public final class FreeSubManager_Factory
    implements Factory {
  private final Factory contextProvider;

  public FreeSubManager_Factory(Factory contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FreeSubManager get() {
    return newInstance((Context)contextProvider.get());
  }

  public static FreeSubManager_Factory create(Factory contextProvider) {
    return new FreeSubManager_Factory(contextProvider);
  }

  public static FreeSubManager newInstance(Context context) {
    return new FreeSubManager(context);
  }
}
