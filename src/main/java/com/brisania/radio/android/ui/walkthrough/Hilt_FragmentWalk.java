/*
 * Base class of FragmentWalk that attaches it to the dependency-injection component. The first
 * attach builds a context wrapper from the host and injects once via
 * FragmentWalk_GeneratedInjector. After that, getContext returns the wrapper, inflated views use a
 * component-aware inflater, and view models come through a component factory. The component
 * manager is built on first demand under a lock.
 */
package com.brisania.radio.android.ui.walkthrough;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.brisania.radio.android.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class Hilt_FragmentWalk extends BaseFragment implements GeneratedComponentManager {
  /**
   * Cached wrapper around the host context; stays set once built.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_FragmentWalk() {
  }

  /**
   * A second call is a no-op, so the fix flag always reflects the context present on first
   * initialisation.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  @Nullable
  @Override
  public Context getContext() {
    // A null host context means detached; unless the fix is disabled, null is reported rather than
    // the stale wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public void inject() {
    // Injection happens at most once per instance even though both onAttach overloads reach here.
    if (!injected) {
      injected = true;
      ((FragmentWalk_GeneratedInjector) generatedComponent()).injectFragmentWalk((FragmentWalk) this);
    }
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries the fragment-scoped wrapper, so views inflated through it
    // resolve against this component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      // Volatile field plus lock: only the thread that finds it still null inside the lock creates
      // the manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * On a first attach this overload runs before the Context overload finishes, so injection
   * happens here and the later calls are no-ops.
   */
  @CallSuper
  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Rejects reattachment to a different activity, because the cached wrapper would still point
    // to the previous one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,"onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models obtained by this fragment are created through the component-aware factory
    // wrapping the default one.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
