/*
 * Wires Hilt into the player fragment. On attach it wraps the host context in a
 * FragmentContextWrapper, then injects once through the component built lazily in e(). Both
 * getContext and the layout inflater expose a fragment-bound wrapper, so views and lookups resolve
 * against this fragment. Each onAttach overload keeps the same order: first ensureContextWrapper,
 * then inject, because injection goes through the component manager.
 */
package app.player.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseHiltFragment extends BasePlayerFragment implements cc.b_2 {
    public ContextWrapper contextWrapper;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Both onAttach overloads call this method, and the injected flag keeps member injection from
     * running a second time.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            BottomPlayerFragment_GeneratedInjector injector = (BottomPlayerFragment_GeneratedInjector) e();
            injector.inject((BottomPlayerFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A null wrapper means this is the first attach, so the condition holds at once. Later
        // attaches must pass the comparison, because the wrapper is created only once and then
        // kept.
        p.d_2.c(
                contextWrapper == null
                        || dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        inject();
    }

    /**
     * The wrapper is created only on first use and kept afterwards. It is built from
     * super.getContext(), the raw host context, not from the overridden getContext below.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Rewraps the framework inflater so that views this fragment inflates receive a context
        // tied to the fragment.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object e() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return componentManager.e();
    }

    /**
     * The Context overload follows the same order as the Activity overload, wrapper first and then
     * injection, but without the reattach check.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public Context getContext() {
        // Without a host context (before attach or after detach) this returns null, as the
        // framework does.
        if (super.getContext() == null) {
            return null;
        }
        // Because the wrapper is also created here, a call made before onAttach reaches
        // ensureContextWrapper still gets the wrapper rather than the raw host context.
        ensureContextWrapper();
        return contextWrapper;
    }
}
