/*
 * Base list fragment that sets up Hilt injection by hand. On attach it wraps the host context in a
 * fragment context wrapper and injects once, through a component that is built lazily. Layouts are
 * inflated through the same kind of wrapper so that views can reach the fragment's component.
 * getContext returns the wrapper rather than the raw host context.
 */
package app.ui.channels;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.common.BaseListFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment<T> extends BaseListFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * The volatile field and the lock give double-checked creation of exactly one component
     * manager per fragment.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards against a second injection, since both onAttach overloads call inject.
     */
    public boolean injected = false;

    private void initContextIfNeeded() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper left over from an earlier attach must belong to the same activity. Reattaching
        // to a different activity fails here.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not "
                        + "be retained.");
        initContextIfNeeded();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made on each call, around the inflater's context.
        return LayoutInflater.from(
                new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public void inject() {
        // The cast requires the concrete fragment to be a TrackListFragment. Any other subclass
        // fails here with ClassCastException.
        if (!injected) {
            injected = true;
            ((TrackListFragment_GeneratedInjector) generatedComponent()).injectTrackListFragment((TrackListFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextIfNeeded();
        inject();
    }

    @Override
    public Context getContext() {
        // Without a host context (before attach or after detach) null is returned instead of
        // wrapping a null base context or handing out the old wrapper.
        if (super.getContext() == null) {
            return null;
        }
        initContextIfNeeded();
        return contextWrapper;
    }
}
