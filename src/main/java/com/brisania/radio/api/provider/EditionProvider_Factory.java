package com.brisania.radio.api.provider;

import com.brisania.radio.api.AppService;
import com.brisania.radio.api.EditionCache;

import de.a_2;

/**
 * Every get() builds a new EditionProvider; categoryCacheProvider supplies an EditionCache despite
 * its name.
 */
public final class EditionProvider_Factory implements a_2<EditionProvider> {
  private final a_2<AppService> appServiceProvider;

  private final a_2<EditionCache> categoryCacheProvider;

  public EditionProvider_Factory(a_2<AppService> appServiceProvider,
      a_2<EditionCache> categoryCacheProvider) {
    this.appServiceProvider = appServiceProvider;
    this.categoryCacheProvider = categoryCacheProvider;
  }

  @Override
  public EditionProvider get() {
    // Pulls appService first, then the cache, on every call.
    return newInstance(appServiceProvider.get(), categoryCacheProvider.get());
  }

  public static EditionProvider_Factory create(a_2<AppService> appServiceProvider,
      a_2<EditionCache> categoryCacheProvider) {
    return new EditionProvider_Factory(appServiceProvider, categoryCacheProvider);
  }

  /**
   * Direct construction for callers that already hold both dependencies.
   */
  public static EditionProvider newInstance(AppService appService, EditionCache categoryCache) {
    return new EditionProvider(appService, categoryCache);
  }
}
