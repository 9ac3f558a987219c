/*
 * Base bottom sheet that wraps its host context in a component-aware wrapper and injects the
 * SearchFragment subclass once through a lazily built fragment component. Both onAttach overloads
 * create the wrapper and then call inject. While a host context exists, o() hands out the wrapper,
 * and T wraps the inflater so inflated views also see this fragment. The component manager is
 * built once under double-checked locking on componentLock, and its volatile field lets other
 * threads see the finished manager.
 */
package app.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import checks.Preconditions;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import inject.ComponentHolder;

public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment implements ComponentHolder {
  public ContextWrapper contextWrapper;
  public boolean injected;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();


  /**
   * Created lazily and reused; every later call to o() while attached returns this same wrapper,
   * never a fresh one.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.o(), this);
      
    }
  }

  @Override
  public void onAttach(Activity activity) {
    V = true;
    ContextWrapper wrapper = contextWrapper;
    // Attaching again to a different activity is refused, because the cached wrapper still holds
    // the first activity's context.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    inject();
  }


  @Override
  public LayoutInflater T(Bundle savedInstanceState) {
    LayoutInflater inflater = super.T(savedInstanceState);
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second null check inside the lock stops two threads that both saw null from building
        // two managers.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public void inject() {
    if (!injected) {
      
      // The flag is set before injecting, so when both onAttach overloads run, or the fragment
      // attaches again, only the first call injects; the cast requires this instance to be a
      // SearchFragment.
      injected = true;
      ((SearchFragmentInjector)( generatedComponent())).injectSearchFragment(((SearchFragment)this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }


  @Override

  public Context o() {
    // Without a host context (before attach or after detach) null is returned rather than
    // wrapping a null base or handing out the old wrapper.
    if (super.o() == null) {
      return null;
    } else {
      ensureContextWrapper();
      return contextWrapper;
    }
  }
}
