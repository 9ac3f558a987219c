/*
 * Connects MainActivity to Hilt by injecting its fields once, from a listener that fires when the
 * activity's context becomes available. The listener is registered in the constructor. The
 * activity component manager is built lazily with double-checked locking. The default ViewModel
 * factory is wrapped so view models come from the activity's component.
 */
package com.brisania.radio.android.ui.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.brisania.radio.android.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class Hilt_MainActivity extends BaseActivity implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_MainActivity() {
    _initHiltInternal();
  }

  /**
   * Registered in the constructor so the listener is in place before the context-available event
   * is dispatched.
   */
  private void _initHiltInternal() {
      addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          inject();
        }
      });
  }

  public GeneratedComponentManager<?> componentManager() {
    return obtainComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return obtainComponentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager obtainComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Guarded by injected so that a repeated callback does not inject a second time.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity((MainActivity) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
