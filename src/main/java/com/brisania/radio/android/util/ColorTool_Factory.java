/*
 * Implements Dagger's Factory for ColorTool. Each get call asks the context provider for a Context
 * and builds a new ColorTool from it, so instances are not shared.
 */
package com.brisania.radio.android.util;

import android.content.Context;

import dagger.internal.Factory;

public final class ColorTool_Factory
    implements Factory {
  private final Factory contextProvider;

  public ColorTool_Factory(Factory contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ColorTool get() {
    // The raw provider type returns Object, hence the cast to Context.
    return newInstance((Context)contextProvider.get());
  }

  public static ColorTool_Factory create(Factory contextProvider) {
    return new ColorTool_Factory(contextProvider);
  }

  public static ColorTool newInstance(Context context) {
    return new ColorTool(context);
  }
}
