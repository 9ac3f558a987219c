package com.brisania.radio.android;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.brisania.radio.android.player.PlayerService_GeneratedInjector;
import com.brisania.radio.android.ui.hourly.RadiosFragment_GeneratedInjector;
import com.brisania.radio.android.ui.main.BottomPlayerFragment_GeneratedInjector;
import com.brisania.radio.android.ui.main.MainActivity_GeneratedInjector;
import com.brisania.radio.android.ui.purchase.EarnRewardActivity_GeneratedInjector;
import com.brisania.radio.android.ui.purchase.PurchaseFragment_GeneratedInjector;
import com.brisania.radio.android.ui.queue.PlayerQueueFragment_GeneratedInjector;
import com.brisania.radio.android.ui.search.SearchFragment_GeneratedInjector;
import com.brisania.radio.android.ui.splash.ConsentActivity_GeneratedInjector;
import com.brisania.radio.android.ui.splash.SplashActivity_GeneratedInjector;
import com.brisania.radio.android.ui.walkthrough.EditionFragment_GeneratedInjector;
import com.brisania.radio.android.ui.walkthrough.FragmentWalk_GeneratedInjector;
import com.brisania.radio.android.ui.walkthrough.WalkthroughActivity_GeneratedInjector;

import dagger.hilt.android.internal.managers.i_2;
import dagger.hilt.android.internal.managers.k_2;

import java.util.Map;
import java.util.Set;

import md.c_2;
import md.d_2;
import md.e_2;
import md.f_2;
import md.g_2;

import pd.b_2;

import rd.a_2;

/**
 * Holds the component types for each scope. The private constructor stops instantiation.
 */
public final class App_HiltComponents {
  private App_HiltComponents() {
  }

  /**
   * Each builder module binds a component's Builder to the builder type its parent returns. This
   * lets the parent hand out that Builder under the parent's return type.
   */
  public interface ServiceCBuilderModule {
    od.d_2 bind(ServiceC.Builder builder);
  }

  public interface ActivityRetainedCBuilderModule {
    od.b_2 bind(ActivityRetainedC.Builder builder);
  }

  public interface ActivityCBuilderModule {
    od.a_2 bind(ActivityC.Builder builder);
  }

  public interface ViewModelCBuilderModule {
    od.f_2 bind(ViewModelC.Builder builder);
  }

  public interface ViewCBuilderModule {
    od.e_2 bind(ViewC.Builder builder);
  }

  public interface FragmentCBuilderModule {
    od.c_2 bind(FragmentC.Builder builder);
  }

  public interface ViewWithFragmentCBuilderModule {
    od.g_2 bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Application-wide root component. It injects App and supplies the builders for the retained and
   * service components.
   */
  public abstract static class SingletonC implements App_GeneratedInjector,
      nd.a_2,
      dagger.hilt.android.internal.managers.c_2,
      k_2,
      a_2 {
    @Override
    public abstract Set getDisableFragmentGetContextFix();

    @Override
    public abstract od.b_2 retainedComponentBuilder();

    @Override
    public abstract od.d_2 serviceComponentBuilder();
  }

  /**
   * One per service. Injects PlayerService, and its Builder needs the Service instance before
   * build().
   */
  public abstract static class ServiceC implements PlayerService_GeneratedInjector,
      d_2,
      a_2 {
    public interface Builder extends od.d_2 {
      @Override
      d_2 build();

      @Override
      od.d_2 service(Service service);
    }
  }

  /**
   * Outlives an activity's configuration changes and builds the per-activity component beneath it.
   */
  public abstract static class ActivityRetainedC implements md.b_2,
      dagger.hilt.android.internal.managers.a_2,
      dagger.hilt.android.internal.managers.e_2,
      a_2 {
    @Override
    public abstract ld.a_2 getActivityRetainedLifecycle();

    @Override
    public abstract od.a_2 activityComponentBuilder();

    public interface Builder extends od.b_2 {
      @Override
      md.b_2 build();
    }
  }

  /**
   * One per activity. Injects the five listed activities and builds the fragment, view and
   * view-model components.
   */
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      EarnRewardActivity_GeneratedInjector,
      ConsentActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      WalkthroughActivity_GeneratedInjector,
      md.a_2,
      pd.a_2,
      i_2,
      a_2 {
    @Override
    public abstract pd.c_2 getHiltInternalFactoryFactory();

    @Override
    public abstract od.c_2 fragmentComponentBuilder();

    public abstract od.e_2 viewComponentBuilder();

    public abstract od.f_2 getViewModelComponentBuilder();

    public abstract Set getViewModelKeys();

    public interface Builder extends od.a_2 {
      @Override
      od.a_2 activity(Activity activity);

      @Override
      md.a_2 build();
    }
  }

  /**
   * Built from a SavedStateHandle and a view-model lifecycle. Exposes the map of view models.
   */
  public abstract static class ViewModelC implements f_2,
      pd.f_2,
      a_2 {
    @Override
    public abstract Map getHiltViewModelMap();

    public interface Builder extends od.f_2 {
      @Override
      f_2 build();

      @Override
      od.f_2 savedStateHandle(SavedStateHandle handle);

      @Override
      od.f_2 viewModelLifecycle(ld.b_2 lifecycle);
    }
  }

  /**
   * View-scoped component. Its Builder needs the View before build().
   */
  public abstract static class ViewC implements e_2,
      a_2 {
    public interface Builder extends od.e_2 {
      e_2 build();

      od.e_2 view(View view);
    }
  }

  /**
   * One per fragment. Injects the seven listed fragments and builds the component for views inside
   * a fragment.
   */
  public abstract static class FragmentC implements RadiosFragment_GeneratedInjector,
      BottomPlayerFragment_GeneratedInjector,
      PurchaseFragment_GeneratedInjector,
      PlayerQueueFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      EditionFragment_GeneratedInjector,
      FragmentWalk_GeneratedInjector,
      c_2,
      b_2,
      a_2 {
    @Override
    public abstract pd.c_2 getHiltInternalFactoryFactory();

    public abstract od.g_2 viewWithFragmentComponentBuilder();

    public interface Builder extends od.c_2 {
      @Override
      c_2 build();

      @Override
      od.c_2 fragment(Fragment fragment);
    }
  }

  /**
   * For views attached under a fragment. Its Builder takes the View.
   */
  public abstract static class ViewWithFragmentC implements g_2,
      a_2 {
    public interface Builder extends od.g_2 {
      g_2 build();

      od.g_2 view(View view);
    }
  }
}
