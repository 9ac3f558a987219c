package com.brisania.radio.android.util;

import android.content.Context;

import de.Provider2;

/**
 * Every get() makes a new Style, resolving colors again. The provider must yield a Context.
 */
public final class Style_Factory
    implements Provider2 {
  private final Provider2 contextProvider;

  public Style_Factory(Provider2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Style get() {
    return newInstance((Context)contextProvider.get());
  }

  public static Style_Factory create(Provider2 contextProvider) {
    return new Style_Factory(contextProvider);
  }

  public static Style newInstance(Context context) {
    return new Style(context);
  }
}
