package com.brisania.radio.android.util;

import android.content.Context;

import de.Provider2;

/**
 * Each get() creates a new ListViewTypeProvider. The provider's value is cast to Context, so it
 * must be one.
 */
public final class ListViewTypeProvider_Factory
    implements Provider2 {
  private final Provider2 contextProvider;

  public ListViewTypeProvider_Factory(Provider2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ListViewTypeProvider get() {
    return newInstance((Context)contextProvider.get());
  }

  public static ListViewTypeProvider_Factory create(Provider2 contextProvider) {
    return new ListViewTypeProvider_Factory(contextProvider);
  }

  public static ListViewTypeProvider newInstance(Context context) {
    return new ListViewTypeProvider(context);
  }
}
