/*
 * Base class that SearchFragment extends to receive Hilt injection through a
 * FragmentComponentManager. The first attach wraps the host context in a component-aware
 * ContextWrapper and then injects the fragment once through the SearchFragment_GeneratedInjector
 * view of the component. That wrapper is what getContext returns and what the layout inflater is
 * cloned with, so lookups from this fragment and its views reach its component. The manager itself
 * is created lazily under a lock.
 */
package com.brisania.radio.android.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dialogs.BaseDialogFragment;

abstract class Hilt_SearchFragment extends BaseDialogFragment implements GeneratedComponentManager {
    /**
     * Null until first built and never replaced afterwards, so every later caller gets the same
     * wrapper.
     */
    private ContextWrapper componentContext;
    /**
     * volatile so a manager set by one thread is fully visible to the unlocked check in
     * getComponentManager on another.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Either onAttach overload may call inject during one attach; this flag makes only the first
     * call inject.
     */
    private boolean injected = false;

    public Hilt_SearchFragment() {
    }

    public Hilt_SearchFragment(int layoutId) {
        super(layoutId);
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Evaluated only when the wrapper is created, so the value from the first attach stays
            // in force.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A repeat attach must land on the activity the cached wrapper was built for; otherwise
        // checkState fails with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public Context getContext() {
        // Detached fragments return null here, unless FragmentGetContextFix reports the fix disabled. Then
        // the cached wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Gives the standard factory to Hilt's default fragment factories, which decide how this
        // fragment's ViewModels are created.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        // First check avoids locking once the manager exists; the second, inside the lock, keeps
        // two threads that both saw null from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((SearchFragment_GeneratedInjector) generatedComponent()).injectSearchFragment((SearchFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloned around a component wrapper so views inflated for this fragment resolve through
        // its component too.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
