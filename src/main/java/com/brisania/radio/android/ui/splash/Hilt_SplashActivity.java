package com.brisania.radio.android.ui.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.brisania.radio.android.base.BaseActivity;

import rd.b_2;

import u7.o_2;

/**
 * Injects SplashActivity's fields once a context is available, and owns the lazily built component
 * manager.
 */
abstract class Hilt_SplashActivity extends BaseActivity implements b_2 {
  private volatile dagger.hilt.android.internal.managers.b_2 componentManager;

  // Lock для любых записей в componentManager.
  private final Object componentManagerLock = new Object();

  /**
   * Stops a repeated context-available callback from injecting the fields twice.
   */
  private boolean injected = false;

  public Hilt_SplashActivity() {
    super();
    _initHiltInternal();
  }

  public b_2 componentManager() {
    return getComponentManager();
  }

  public dagger.hilt.android.internal.managers.b_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.b_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((SplashActivity_GeneratedInjector) generatedComponent()).injectSplashActivity(
          (SplashActivity) this);
    }
  }

  /**
   * The volatile read outside the lock avoids locking after the first build. The check repeated
   * inside the lock keeps creation to one manager.
   */
  public final dagger.hilt.android.internal.managers.b_2 getComponentManager() {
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
    // The fields, colorTool included, are filled during super.onCreate, before
    // SplashActivity.onCreate reads them.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return o_2.A(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
