package com.brisania.radio.api.provider;

import com.brisania.radio.api.AppService;
import com.brisania.radio.api.CategoryCache;

import de.a_2;

/**
 * Every get() builds a new CategoryProvider, so each one keeps its own in-memory list.
 */
public final class CategoryProvider_Factory implements a_2<CategoryProvider> {
  private final a_2<AppService> appServiceProvider;

  private final a_2<CategoryCache> categoryCacheProvider;

  public CategoryProvider_Factory(a_2<AppService> appServiceProvider,
      a_2<CategoryCache> categoryCacheProvider) {
    this.appServiceProvider = appServiceProvider;
    this.categoryCacheProvider = categoryCacheProvider;
  }

  @Override
  public CategoryProvider get() {
    // Pulls appService first, then categoryCache, on every call.
    return newInstance(appServiceProvider.get(), categoryCacheProvider.get());
  }

  public static CategoryProvider_Factory create(a_2<AppService> appServiceProvider,
      a_2<CategoryCache> categoryCacheProvider) {
    return new CategoryProvider_Factory(appServiceProvider, categoryCacheProvider);
  }

  /**
   * Direct construction for callers that already hold both dependencies.
   */
  public static CategoryProvider newInstance(AppService appService,
      CategoryCache categoryCache) {
    return new CategoryProvider(appService, categoryCache);
  }
}
