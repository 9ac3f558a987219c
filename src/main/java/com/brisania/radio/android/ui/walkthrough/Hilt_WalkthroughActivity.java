/*
 * Base class of WalkthroughActivity that injects it once a context is available. The constructor
 * registers a context-available listener whose callback calls inject. inject asks the lazily built
 * activity component manager for its component and casts it to
 * WalkthroughActivity_GeneratedInjector. The injected flag limits this to a single pass.
 */
package com.brisania.radio.android.ui.walkthrough;

import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.brisania.radio.android.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class Hilt_WalkthroughActivity extends BaseActivity implements GeneratedComponentManager {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_WalkthroughActivity() {
    super();
    // Registering in the constructor puts the listener in place before onCreate, where
    // context-available callbacks are dispatched; subclass code after super.onCreate therefore
    // sees injected fields.
    initHiltInternal();
  }

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((WalkthroughActivity_GeneratedInjector) generatedComponent()).injectWalkthroughActivity((WalkthroughActivity) this);
    }
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      // Double-checked locking on the volatile field yields one manager per activity even under
      // concurrent first access.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models requested by the activity are supplied through its
    // component.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
