/*
 * Builds PremiumHelper instances for dependency injection. It keeps two providers and, on each
 * get, pulls a Context and a FreeSubManager from them and passes both to the constructor.
 */
package com.brisania.radio.android.helper;

import android.content.Context;

import com.brisania.radio.android.util.FreeSubManager;

import dagger.internal.Factory;

public final class PremiumHelper_Factory implements Factory {
  private final Factory contextProvider;

  private final Factory freeSubManagerProvider;

  public PremiumHelper_Factory(Factory contextProvider,
      Factory freeSubManagerProvider) {
    this.contextProvider = contextProvider;
    this.freeSubManagerProvider = freeSubManagerProvider;
  }

  @Override
  public PremiumHelper get() {
    // The providers are read on every call, so each get builds a new PremiumHelper rather than
    // reusing one.
    return newInstance((Context) contextProvider.get(),
        (FreeSubManager) freeSubManagerProvider.get());
  }

  public static PremiumHelper_Factory create(Factory contextProvider,
      Factory freeSubManagerProvider) {
    return new PremiumHelper_Factory(contextProvider, freeSubManagerProvider);
  }

  public static PremiumHelper newInstance(Context context, FreeSubManager freeSubManager) {
    return new PremiumHelper(context, freeSubManager);
  }
}
