/*
 * Fills BaseActivity's style and prefs fields from two providers. injectMembers calls each
 * provider's get() on every injection, style first and then prefs. It passes the values to the
 * static setters, which assign the fields directly and can also be called on their own.
 */
package com.brisania.radio.android.base;

import javax.inject.Provider;
import dagger.MembersInjector;
import com.brisania.radio.android.util.Prefs;
import com.brisania.radio.android.util.Style;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<Style> styleProvider;

  private final Provider<Prefs> prefsProvider;

  public BaseActivity_MembersInjector(Provider<Style> styleProvider, Provider<Prefs> prefsProvider) {
    this.styleProvider = styleProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<BaseActivity> create(Provider<Style> styleProvider,
      Provider<Prefs> prefsProvider) {
    return new BaseActivity_MembersInjector(styleProvider, prefsProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectStyle(instance, styleProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectStyle(BaseActivity instance, Style style) {
    instance.style = style;
  }

  public static void injectPrefs(BaseActivity instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
