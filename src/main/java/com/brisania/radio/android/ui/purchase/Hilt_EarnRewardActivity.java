/*
 * Base for EarnRewardActivity that connects it to dependency injection. It lazily creates one
 * component manager and exposes that manager's component. On the first context-available event it
 * casts the component to EarnRewardActivity_GeneratedInjector to fill the activity's fields. It
 * also routes the default ViewModel factory through the injection-aware factories.
 */
package com.brisania.radio.android.ui.purchase;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.brisania.radio.android.base.BaseToolbarActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class Hilt_EarnRewardActivity extends BaseToolbarActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Double-checked locking on a volatile field, so concurrent callers create only one manager.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private boolean injected = false;

  /**
   * The injected flag makes repeated calls no-ops, so fields are set once per activity instance.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((EarnRewardActivity_GeneratedInjector) generatedComponent()).injectEarnRewardActivity((EarnRewardActivity) this);
    }
  }

  public Hilt_EarnRewardActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The androidx activity reports context availability during its onCreate, so fields are filled
    // before subclass code runs after super.onCreate.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
