/*
 * Dagger Factory that builds a new Style from the provided Context on each get call, so each
 * instance resolves its colors at that moment.
 */
package com.brisania.radio.android.util;

import android.content.Context;

import dagger.internal.Factory;

public final class Style_Factory
    implements Factory {
  private final Factory contextProvider;

  public Style_Factory(Factory contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Style get() {
    return newInstance((Context)contextProvider.get());
  }

  public static Style_Factory create(Factory contextProvider) {
    return new Style_Factory(contextProvider);
  }

  public static Style newInstance(Context context) {
    return new Style(context);
  }
}
