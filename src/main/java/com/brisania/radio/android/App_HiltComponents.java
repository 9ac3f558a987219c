/*
 * Declares the dependency-injection component tree as abstract classes and builder interfaces.
 * SingletonC is the root and hands out builders for ActivityRetainedC and ServiceC.
 * ActivityRetainedC hands out ActivityC builders, ActivityC hands out FragmentC, ViewC and
 * ViewModelC builders, and FragmentC hands out ViewWithFragmentC builders. Each component
 * implements the injector interfaces of the classes it injects, so one cast of a component
 * instance reaches every injector at that level. Hilt_App builds the root through
 * DaggerApp_HiltComponents_SingletonC.builder().
 */
package com.brisania.radio.android;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.ActivityRetainedLifecycle;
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

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

import java.util.Map;
import java.util.Set;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponent;

public final class App_HiltComponents {
  /**
   * The private constructor keeps the outer class a pure namespace that is never instantiated.
   */
  private App_HiltComponents() {
  }

  /**
   * Each BuilderModule binds a component's own Builder to the library builder type, so code that
   * asks for the generic builder receives this tree's builder.
   */
  public interface ServiceCBuilderModule {
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  public interface ActivityRetainedCBuilderModule {
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  public interface ActivityCBuilderModule {
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  public interface ViewModelCBuilderModule {
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  public interface ViewCBuilderModule {
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  public interface FragmentCBuilderModule {
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  public interface ViewWithFragmentCBuilderModule {
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Root component. Because it implements App_GeneratedInjector, Hilt_App can cast
   * generatedComponent() to that type and call injectApp.
   */
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Raw Set, returned through the FragmentGetContextFix entry point.
     */
    @Override
    public abstract Set getDisableFragmentGetContextFix();

    /**
     * Entry point for the ActivityRetainedC builder, which sits above every activity component.
     */
    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

    @Override
    public abstract ServiceComponentBuilder serviceComponentBuilder();
  }

  /**
   * Service-level component; PlayerService is the only class it injects. Its Builder takes
   * service(Service) before build().
   */
  public abstract static class ServiceC implements PlayerService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    public interface Builder extends ServiceComponentBuilder {
      @Override
      ServiceComponent build();

      @Override
      ServiceComponentBuilder service(Service service);
    }
  }

  /**
   * Parent of ActivityC. It exposes its ActivityRetainedLifecycle and the builder for activity
   * components.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      GeneratedComponent {
    @Override
    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();

    /**
     * This Builder takes no arguments; build() alone creates the component.
     */
    public interface Builder extends ActivityRetainedComponentBuilder {
      @Override
      ActivityRetainedComponent build();
    }
  }

  /**
   * Activity component that injects MainActivity, EarnRewardActivity, ConsentActivity,
   * SplashActivity and WalkthroughActivity. It is also the parent of the fragment, view and
   * view-model components.
   */
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      EarnRewardActivity_GeneratedInjector,
      ConsentActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      WalkthroughActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Supplies the factory that DefaultViewModelFactories uses for this activity's view models.
     */
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    public abstract ViewComponentBuilder viewComponentBuilder();

    /**
     * Builder for ViewModelC, which has ActivityC as its parent in this tree.
     */
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    public abstract Set getViewModelKeys();

    /**
     * activity(Activity) supplies the activity and returns the builder for chaining before build()
     * returns the ActivityComponent.
     */
    public interface Builder extends ActivityComponentBuilder {
      @Override
      ActivityComponentBuilder activity(Activity activity);

      @Override
      ActivityComponent build();
    }
  }

  /**
   * View-model component. getHiltViewModelMap is the raw Map read through HiltViewModelFactory's
   * entry point.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Override
    public abstract Map getHiltViewModelMap();

    /**
     * Takes a SavedStateHandle and a ViewModelLifecycle, each returning the builder for chaining,
     * and then build().
     */
    public interface Builder extends ViewModelComponentBuilder {
      @Override
      ViewModelComponent build();

      @Override
      ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);

      @Override
      ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle);
    }
  }

  /**
   * View component for views in an activity. It implements no injector interface, so it injects
   * none of the classes here.
   */
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    public interface Builder extends ViewComponentBuilder {
      ViewComponent build();

      ViewComponentBuilder view(View view);
    }
  }

  /**
   * Fragment component that injects RadiosFragment, BottomPlayerFragment, PurchaseFragment,
   * PlayerQueueFragment, SearchFragment, EditionFragment and FragmentWalk.
   */
  public abstract static class FragmentC implements RadiosFragment_GeneratedInjector,
      BottomPlayerFragment_GeneratedInjector,
      PurchaseFragment_GeneratedInjector,
      PlayerQueueFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      EditionFragment_GeneratedInjector,
      FragmentWalk_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      GeneratedComponent {
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    /**
     * Builder for ViewWithFragmentC, the child component for views inside a fragment.
     */
    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

    public interface Builder extends FragmentComponentBuilder {
      @Override
      FragmentComponent build();

      @Override
      FragmentComponentBuilder fragment(Fragment fragment);
    }
  }

  /**
   * Like ViewC but for views inside a fragment, and it likewise implements no injector interface.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    public interface Builder extends ViewWithFragmentComponentBuilder {
      ViewWithFragmentComponent build();

      ViewWithFragmentComponentBuilder view(View view);
    }
  }
}
