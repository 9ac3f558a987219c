package com.brisania.radio.android.ui.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.brisania.radio.android.base.BaseActivity;

import rd.b_2;

import u7.o_2;

/**
 * Injects ConsentActivity's fields once a context is available, and owns the lazily built
 * component manager.
 */
abstract class Hilt_ConsentActivity extends BaseActivity implements b_2 {
  private volatile dagger.hilt.android.internal.managers.b_2 componentManager;

  // Lock для любых записей в componentManager.
  private final Object componentManagerLock = new Object();

  /**
   * Keeps inject() to a single run even if it is called more than once.
   */
  private boolean injected = false;

  public Hilt_ConsentActivity() {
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
      ((ConsentActivity_GeneratedInjector) generatedComponent()).injectConsentActivity(
          (ConsentActivity) this);
    }
  }

  /**
   * The field is volatile, so a manager built under the lock is visible to every thread. The
   * second null check stops two threads that both saw null from each creating one.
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
    // Injection runs when the context becomes available during onCreate. Subclass fields are
    // therefore set by the time code after super.onCreate runs.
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
