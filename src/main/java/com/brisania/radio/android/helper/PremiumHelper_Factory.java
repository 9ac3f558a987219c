package com.brisania.radio.android.helper;

import android.content.Context;

import com.brisania.radio.android.util.FreeSubManager;

import di.Provider2;

/**
 * Builds a new PremiumHelper on every get call, asking both providers again each time.
 */
public final class PremiumHelper_Factory implements Provider2 {
  private final Provider2 contextProvider;

  private final Provider2 freeSubManagerProvider;

  public PremiumHelper_Factory(Provider2 contextProvider,
      Provider2 freeSubManagerProvider) {
    this.contextProvider = contextProvider;
    this.freeSubManagerProvider = freeSubManagerProvider;
  }

  @Override
  public PremiumHelper get() {
    // Provider results are cast, so a provider of the wrong type fails here with
    // ClassCastException.
    return newInstance((Context) contextProvider.get(),
        (FreeSubManager) freeSubManagerProvider.get());
  }

  public static PremiumHelper_Factory create(Provider2 contextProvider,
      Provider2 freeSubManagerProvider) {
    return new PremiumHelper_Factory(contextProvider, freeSubManagerProvider);
  }

  public static PremiumHelper newInstance(Context context, FreeSubManager freeSubManager) {
    return new PremiumHelper(context, freeSubManager);
  }
}
