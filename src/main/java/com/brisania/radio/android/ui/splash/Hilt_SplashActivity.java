/*
 * Connects SplashActivity to Hilt in the same way. A listener registered in the constructor calls
 * inject once the activity has a context, and inject asks the lazily created activity component to
 * fill SplashActivity's fields. The component manager is built on first demand under a lock and
 * then reused by every later caller. View models get Hilt's factory layered over the default one.
 */
package com.brisania.radio.android.ui.splash;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.brisania.radio.android.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class Hilt_SplashActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that threads reading outside the lock still see the manager only after it is fully
   * constructed.
   */
  private volatile ActivityComponentManager componentManager;

  // Lock для любых записей в componentManager.
  private final Object componentManagerLock = new Object();

  /**
   * Guards against injecting twice; only the first inject call reaches the component.
   */
  private boolean injected = false;

  public Hilt_SplashActivity() {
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
      // The flag is set before the component call, so reentry during injection does nothing.
      injected = true;
      ((SplashActivity_GeneratedInjector) generatedComponent()).injectSplashActivity(
          (SplashActivity) this);
    }
  }

  public final ActivityComponentManager getComponentManager() {
    // The manager is created once: the first null check avoids the lock, and the second one inside
    // the lock settles a race between threads.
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
        // Fields become available during the activity's onCreate dispatch, before subclass code
        // after super.onCreate runs.
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory handles injected view models and falls back to the activity's default
    // factory.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
