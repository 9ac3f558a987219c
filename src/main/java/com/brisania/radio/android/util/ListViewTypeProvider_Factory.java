/*
 * Dagger Factory that builds a new ListViewTypeProvider from the provided Context on every get
 * call. The instances share one preferences file, so a layout saved through one is read by the
 * others.
 */
package com.brisania.radio.android.util;

import android.content.Context;

import dagger.internal.Factory;

public final class ListViewTypeProvider_Factory
    implements Factory {
  private final Factory contextProvider;

  public ListViewTypeProvider_Factory(Factory contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ListViewTypeProvider get() {
    return newInstance((Context)contextProvider.get());
  }

  public static ListViewTypeProvider_Factory create(Factory contextProvider) {
    return new ListViewTypeProvider_Factory(contextProvider);
  }

  public static ListViewTypeProvider newInstance(Context context) {
    return new ListViewTypeProvider(context);
  }
}
