/*
 * Dependency-injection provider that builds EditionProvider instances from providers of an
 * AppService and an EditionCache. create() wraps the two providers, and newInstance() builds
 * directly from ready dependencies.
 */
package com.brisania.radio.api.provider;

import com.brisania.radio.api.AppService;
import com.brisania.radio.api.EditionCache;

import javax.inject.Provider;

public final class EditionProvider_Factory implements Provider<EditionProvider> {
  private final Provider<AppService> appServiceProvider;

  private final Provider<EditionCache> categoryCacheProvider;

  public EditionProvider_Factory(Provider<AppService> appServiceProvider,
      Provider<EditionCache> categoryCacheProvider) {
    this.appServiceProvider = appServiceProvider;
    this.categoryCacheProvider = categoryCacheProvider;
  }

  @Override
  public EditionProvider get() {
    // Each call asks both providers for values and constructs a new EditionProvider, so each
    // instance keeps its own in-memory edition list.
    return newInstance(appServiceProvider.get(), categoryCacheProvider.get());
  }

  public static EditionProvider_Factory create(Provider<AppService> appServiceProvider,
      Provider<EditionCache> categoryCacheProvider) {
    return new EditionProvider_Factory(appServiceProvider, categoryCacheProvider);
  }

  public static EditionProvider newInstance(AppService appService, EditionCache categoryCache) {
    return new EditionProvider(appService, categoryCache);
  }
}
