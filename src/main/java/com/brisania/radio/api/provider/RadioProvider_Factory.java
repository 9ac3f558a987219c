package com.brisania.radio.api.provider;

import android.content.Context;

import com.brisania.radio.api.AppService;

import inject.Provider2;

/**
 * Resolves every dependency on each get(), so each call builds a new RadioProvider.
 */
public final class RadioProvider_Factory implements Provider2<RadioProvider> {
  private final Provider2<AppService> appServiceProvider;

  private final Provider2<Context> contextProvider;

  private final Provider2<CategoryProvider> categoryProvider;

  private final Provider2<EditionProvider> editionProvider;

  public RadioProvider_Factory(Provider2<AppService> appServiceProvider,
      Provider2<Context> contextProvider, Provider2<CategoryProvider> categoryProvider,
      Provider2<EditionProvider> editionProvider) {
    this.appServiceProvider = appServiceProvider;
    this.contextProvider = contextProvider;
    this.categoryProvider = categoryProvider;
    this.editionProvider = editionProvider;
  }

  @Override
  public RadioProvider get() {
    return newInstance(appServiceProvider.get(), contextProvider.get(), categoryProvider.get(), editionProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public static RadioProvider_Factory create(Provider2<AppService> appServiceProvider,
      Provider2<Context> contextProvider, Provider2<CategoryProvider> categoryProvider,
      Provider2<EditionProvider> editionProvider) {
    return new RadioProvider_Factory(appServiceProvider, contextProvider, categoryProvider, editionProvider);
  }

  /**
   * Builds directly from ready instances, bypassing the providers.
   */
  public static RadioProvider newInstance(AppService appService, Context context,
      CategoryProvider categoryProvider, EditionProvider editionProvider) {
    return new RadioProvider(appService, context, categoryProvider, editionProvider);
  }
}
