/*
 * Fills the fields of an EarnRewardActivity from three providers. style and prefs go through the
 * base activity's injector methods, and freeSubManager is set directly. Each injectMembers call
 * fetches new values from the providers.
 */
package com.brisania.radio.android.ui.purchase;

import javax.inject.Provider;
import dagger.MembersInjector;
import com.brisania.radio.android.base.BaseActivity_MembersInjector;
import com.brisania.radio.android.util.FreeSubManager;
import com.brisania.radio.android.util.Prefs;
import com.brisania.radio.android.util.Style;

public final class EarnRewardActivity_MembersInjector implements MembersInjector {
  private final Provider styleProvider;

  private final Provider prefsProvider;

  private final Provider freeSubManagerProvider;

  public EarnRewardActivity_MembersInjector(Provider styleProvider,
      Provider prefsProvider, Provider freeSubManagerProvider) {
    this.styleProvider = styleProvider;
    this.prefsProvider = prefsProvider;
    this.freeSubManagerProvider = freeSubManagerProvider;
  }

  public static MembersInjector create(Provider styleProvider,
      Provider prefsProvider, Provider freeSubManagerProvider) {
    return new EarnRewardActivity_MembersInjector(styleProvider, prefsProvider, freeSubManagerProvider);
  }

  /**
   * Untyped entry point from the MembersInjector interface; the cast throws ClassCastException for
   * any other type.
   */
  public void injectMembers(Object instance) {
    injectMembers((EarnRewardActivity) instance);
  }

  /**
   * Base class fields are set first, then this class's own field. A provider returning null leaves
   * that field null, since nothing here checks for it.
   */
  public void injectMembers(EarnRewardActivity instance) {
    BaseActivity_MembersInjector.injectStyle(instance, (Style) styleProvider.get());
    BaseActivity_MembersInjector.injectPrefs(instance, (Prefs) prefsProvider.get());
    injectFreeSubManager(instance, (FreeSubManager) freeSubManagerProvider.get());
  }

  public static void injectFreeSubManager(EarnRewardActivity instance,
      FreeSubManager freeSubManager) {
    instance.freeSubManager = freeSubManager;
  }
}
