/*
 * Provides dependency injection for RadiosFragment. It wraps the fragment's context in a component
 * context, builds one FragmentComponentManager lazily, and injects the fragment once when it is
 * attached. The same component context is used by getContext, by the layout inflater and by the
 * default ViewModel factory. onAttach must run before injection can happen, and it sets up the
 * wrapper that getContext then returns.
 */
package com.brisania.radio.android.ui.hourly;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.brisania.radio.android.base.DataFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class Hilt_RadiosFragment<T> extends DataFragment<T> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_RadiosFragment() {
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // disableGetContextFix stays false until the wrapper is first built, so before attach this
        // returns null while the host has no context. Afterwards it returns the cached wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    private void initializeComponentContext() {
        // The wrapper and the flag are computed only once. Later attaches reuse the first wrapper,
        // which is why the activity check in onAttach(Activity) matters.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // This is double-checked locking on a volatile field. Concurrent callers see a single
        // manager, and only the first call pays for the lock.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A wrapper left over from an earlier attach must resolve to this same activity.
        // Reattaching a retained fragment to a new activity fails here instead of keeping a stale
        // component.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public void inject() {
        // Both onAttach overloads call inject. The flag makes the cast and the member injection
        // run only once per fragment instance.
        if (!this.injected) {
            this.injected = true;
            ((RadiosFragment_GeneratedInjector) generatedComponent()).injectRadiosFragment((RadiosFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater see the component-wrapped context rather than the
        // plain host context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback, and DefaultViewModelFactories wraps
        // it for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
