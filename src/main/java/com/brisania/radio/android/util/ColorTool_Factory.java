package com.brisania.radio.android.util;

import android.content.Context;

import de.Provider2;

/**
 * Each get() builds a new ColorTool. The provider must yield a Context or the cast fails.
 */
public final class ColorTool_Factory
    implements Provider2 {
  private final Provider2 contextProvider;

  public ColorTool_Factory(Provider2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ColorTool get() {
    return newInstance((Context)contextProvider.get());
  }

  public static ColorTool_Factory create(Provider2 contextProvider) {
    return new ColorTool_Factory(contextProvider);
  }

  public static ColorTool newInstance(Context context) {
    return new ColorTool(context);
  }
}
