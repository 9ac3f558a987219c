/*
 * Gives the walkthrough page fragment Hilt injection. A lazily created fragment component manager
 * supplies a WalkthroughPageFragmentInjector, and the fragment's context and inflaters are wrapped
 * in a FragmentContextWrapper tied to this fragment. Both attach paths, M and N, create the
 * wrapper before calling inject, and inject runs at most once per instance.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.common.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

public abstract class InjectableWalkthroughFragment extends BaseFragment implements cc.b_2 {
    public boolean injected = false;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentManagerLock = new Object();
    public ContextWrapper contextWrapper;


    /**
     * Wraps whatever super.o() returns at first use; the wrapper is never rebuilt afterwards.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.o();
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
        }
    }

    @Override
    public void M(Activity activity) {
        this.V = true;
        ContextWrapper activityContext = this.contextWrapper;
        // Passes when there is no wrapper yet or it wraps this same activity; a reattach to
        // another activity fails here.
        p.d_2.c(activityContext == null || dagger.hilt.android.internal.managers.f_2.b(activityContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void N(Context context) {
        super.N(context);
        ensureContextWrapper();
        inject();
    }

    @Override 
    public LayoutInflater T(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.T(savedInstanceState);
        // Lets inflated views resolve this fragment's wrapper as their context.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(cloneInContext, this));
    }

    @Override
    public final Object e() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    @Override
    public Context o() {
        // Null only before the first attach, when neither a host context nor a wrapper exists.
        if (super.o() == null && this.contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
    public void inject() {
        // Guarded by the flag, so both M and N may call it safely in turn.
        if (!this.injected) {
            this.injected = true;
            ((WalkthroughPageFragmentInjector) e()).inject((WalkthroughPageFragment)this);
        }
    }
}
