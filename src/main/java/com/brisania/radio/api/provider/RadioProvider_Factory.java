/*
 * Builds RadioProvider instances from four dependency factories. get() asks each factory for a
 * fresh value on every call and passes them to newInstance. Each call therefore yields a new
 * RadioProvider, with its own empty catalogue cache and its own FavoriteManager. create and
 * newInstance let callers build the factory or a provider directly without the constructor.
 */
package com.brisania.radio.api.provider;

import android.content.Context;

import com.brisania.radio.api.AppService;

import dagger.internal.Factory;

public final class RadioProvider_Factory implements Factory<RadioProvider> {
  private final Factory<AppService> appServiceProvider;

  private final Factory<Context> contextProvider;

  private final Factory<CategoryProvider> categoryProvider;

  private final Factory<EditionProvider> editionProvider;

  public RadioProvider_Factory(Factory<AppService> appServiceProvider,
      Factory<Context> contextProvider, Factory<CategoryProvider> categoryProvider,
      Factory<EditionProvider> editionProvider) {
    this.appServiceProvider = appServiceProvider;
    this.contextProvider = contextProvider;
    this.categoryProvider = categoryProvider;
    this.editionProvider = editionProvider;
  }

  @Override
  public RadioProvider get() {
    return newInstance(appServiceProvider.get(), contextProvider.get(), categoryProvider.get(), editionProvider.get());
  }

  public static RadioProvider_Factory create(Factory<AppService> appServiceProvider,
      Factory<Context> contextProvider, Factory<CategoryProvider> categoryProvider,
      Factory<EditionProvider> editionProvider) {
    return new RadioProvider_Factory(appServiceProvider, contextProvider, categoryProvider, editionProvider);
  }

  public static RadioProvider newInstance(AppService appService, Context context,
      CategoryProvider categoryProvider, EditionProvider editionProvider) {
    return new RadioProvider(appService, context, categoryProvider, editionProvider);
  }
}
