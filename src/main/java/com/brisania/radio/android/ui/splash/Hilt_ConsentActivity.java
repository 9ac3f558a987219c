/*
 * Connects ConsentActivity to Hilt. The constructor registers a context-available listener. When
 * the activity's context arrives, that listener calls inject, which gets the activity component
 * and has it fill the fields. The component manager is created lazily and shared by
 * generatedComponent and componentManager. The default view-model factory is wrapped with Hilt's.
 */
package com.brisania.radio.android.ui.splash;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.brisania.radio.android.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class Hilt_ConsentActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unlocked null check in getComponentManager sees a fully published
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  // Lock для любых записей в componentManager.
  private final Object componentManagerLock = new Object();

  /**
   * Makes inject run its body only once, even if it is called again.
   */
  private boolean injected = false;

  public Hilt_ConsentActivity() {
    super();
    _initHiltInternal();
  }

  public ActivityComponentManager componentManager() {
    return getComponentManager();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a repeated call during injection does nothing.
      injected = true;
      ((ConsentActivity_GeneratedInjector) generatedComponent()).injectConsentActivity(
          (ConsentActivity) this);
    }
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the fast path skips the lock once the manager exists, and the second
    // check stops two threads from both creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Injection waits until a context exists, because the activity component cannot be built
        // in the constructor.
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory can build injected view models and falls back to the activity's own default
    // factory.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
