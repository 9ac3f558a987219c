/*
 * Dependency-injection provider that builds CategoryProvider instances from providers of an
 * AppService and a CategoryCache. create() wraps the two providers, and newInstance() builds
 * directly from ready dependencies.
 */
package com.brisania.radio.api.provider;

import com.brisania.radio.api.AppService;
import com.brisania.radio.api.CategoryCache;

import javax.inject.Provider;

public final class CategoryProvider_Factory implements Provider<CategoryProvider> {
  private final Provider<AppService> appServiceProvider;

  private final Provider<CategoryCache> categoryCacheProvider;

  public CategoryProvider_Factory(Provider<AppService> appServiceProvider,
      Provider<CategoryCache> categoryCacheProvider) {
    this.appServiceProvider = appServiceProvider;
    this.categoryCacheProvider = categoryCacheProvider;
  }

  @Override
  public CategoryProvider get() {
    // Each call asks both providers for values and constructs a new CategoryProvider, so each
    // instance holds its own in-memory category list.
    return newInstance(appServiceProvider.get(), categoryCacheProvider.get());
  }

  public static CategoryProvider_Factory create(Provider<AppService> appServiceProvider,
      Provider<CategoryCache> categoryCacheProvider) {
    return new CategoryProvider_Factory(appServiceProvider, categoryCacheProvider);
  }

  public static CategoryProvider newInstance(AppService appService,
      CategoryCache categoryCache) {
    return new CategoryProvider(appService, categoryCache);
  }
}
