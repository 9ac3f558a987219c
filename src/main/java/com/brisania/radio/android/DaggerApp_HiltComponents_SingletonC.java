/*
 * Builds and wires the app's dependency graph as a tree of nested components: one application-wide
 * component, a retained component per activity, and activity, fragment, view, view-model and
 * service components below them. Each child builder receives references to its ancestors and hands
 * them to the component it builds, so every level reads shared objects from the application-wide
 * component's providers. That component creates each shared object lazily through one switch keyed
 * by an integer id and caches it, so every consumer receives the same instance. The inject methods
 * copy those instances into the fields of activities and fragments, base-class fields first. The
 * top-level builder must be given an application context module before build() is called.
 */
package com.brisania.radio.android;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.brisania.radio.android.base.BaseActivity_MembersInjector;
import com.brisania.radio.android.helper.PremiumHelper;
import com.brisania.radio.android.helper.PremiumHelper_Factory;
import com.brisania.radio.android.player.PlayerService;
import com.brisania.radio.android.ui.hourly.RadiosFragment;
import com.brisania.radio.android.ui.hourly.RadiosFragment_MembersInjector;
import com.brisania.radio.android.ui.main.BottomPlayerFragment;
import com.brisania.radio.android.ui.main.BottomPlayerFragment_MembersInjector;
import com.brisania.radio.android.ui.main.MainActivity;
import com.brisania.radio.android.ui.main.MainActivity_MembersInjector;
import com.brisania.radio.android.ui.main.pager.PageProvider;
import com.brisania.radio.android.ui.main.pager.PageProvider_Factory;
import com.brisania.radio.android.ui.purchase.EarnRewardActivity;
import com.brisania.radio.android.ui.purchase.EarnRewardActivity_MembersInjector;
import com.brisania.radio.android.ui.purchase.PurchaseFragment;
import com.brisania.radio.android.ui.purchase.PurchaseFragment_MembersInjector;
import com.brisania.radio.android.ui.queue.PlayerQueueFragment;
import com.brisania.radio.android.ui.search.SearchFragment;
import com.brisania.radio.android.ui.search.SearchFragment_MembersInjector;
import com.brisania.radio.android.ui.splash.ConsentActivity;
import com.brisania.radio.android.ui.splash.ConsentActivity_MembersInjector;
import com.brisania.radio.android.ui.splash.SplashActivity;
import com.brisania.radio.android.ui.splash.SplashActivity_MembersInjector;
import com.brisania.radio.android.ui.walkthrough.EditionFragment;
import com.brisania.radio.android.ui.walkthrough.EditionFragment_MembersInjector;
import com.brisania.radio.android.ui.walkthrough.FragmentWalk;
import com.brisania.radio.android.ui.walkthrough.WalkthroughActivity;
import com.brisania.radio.android.ui.walkthrough.WalkthroughActivity_MembersInjector;
import com.brisania.radio.android.util.ColorTool;
import com.brisania.radio.android.util.ColorTool_Factory;
import com.brisania.radio.android.util.ConsentPrefs;
import com.brisania.radio.android.util.ConsentPrefs_Factory;
import com.brisania.radio.android.util.FreeSubManager;
import com.brisania.radio.android.util.ListViewTypeProvider;
import com.brisania.radio.android.util.ListViewTypeProvider_Factory;
import com.brisania.radio.android.util.Prefs;
import com.brisania.radio.android.util.Prefs_Factory;
import com.brisania.radio.android.util.Style;
import com.brisania.radio.api.ApiModule;
import com.brisania.radio.api.ApiModule_AppServiceFactory;
import com.brisania.radio.api.AppService;
import com.brisania.radio.api.CategoryCache;
import com.brisania.radio.api.CategoryCache_Factory;
import com.brisania.radio.api.EditionCache;
import com.brisania.radio.api.EditionCache_Factory;
import com.brisania.radio.api.RadioCache;
import com.brisania.radio.api.RadioCache_Factory;
import com.brisania.radio.api.RetrofitModule;
import com.brisania.radio.api.RetrofitModule_InterceptorFactory;
import com.brisania.radio.api.RetrofitModule_OkHttpClientFactory;
import com.brisania.radio.api.RetrofitModule_RetrofitFactory;
import com.brisania.radio.api.provider.CategoryProvider;
import com.brisania.radio.api.provider.CategoryProvider_Factory;
import com.brisania.radio.api.provider.EditionProvider;
import com.brisania.radio.api.provider.EditionProvider_Factory;
import com.brisania.radio.api.provider.RadioProvider;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.DoubleCheck;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

/**
 * Holds no state of its own; callers reach the graph only through builder().
 */
public final class DaggerApp_HiltComponents_SingletonC {
  private DaggerApp_HiltComponents_SingletonC() {
  }

  /**
   * Returns a fresh Builder each time; nothing is shared between builders until build() creates a
   * SingletonCImpl.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two modules that carry state into the application-wide component. Only the
   * context module is mandatory; the Retrofit module is optional because build() supplies a
   * default.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private RetrofitModule retrofitModule;

    private Builder() {
    }

    /**
     * The argument is null-checked and then discarded, since no field holds this module; null
     * throws NullPointerException at once, and any other value leaves the builder unchanged.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule fragmentGetContextFixModule) {
      Objects.requireNonNull(fragmentGetContextFixModule);
      return this;
    }

    /**
     * Same as the method above: the ApiModule is only null-checked and not kept, because
     * appService() reaches ApiModule_AppServiceFactory through a static call that takes no module
     * instance.
     */
    @Deprecated
    public Builder apiModule(ApiModule apiModule) {
      Objects.requireNonNull(apiModule);
      return this;
    }

    /**
     * Stores the module so the Retrofit, OkHttpClient and Interceptor cases of
     * SingletonCImpl.SwitchingProvider call their factory methods on it. Calling this again
     * replaces the earlier module; null is rejected at once.
     */
    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Objects.requireNonNull(retrofitModule);
      return this;
    }

    /**
     * This module is the only source of Context for every switch case in
     * SingletonCImpl.SwitchingProvider that builds an object from the application context.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Objects.requireNonNull(applicationContextModule);
      return this;
    }

    public App_HiltComponents.SingletonC build() {
      // Throws IllegalStateException if applicationContextModule() was never called; without it no
      // context-based object could be created later.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // A missing Retrofit module is replaced with a new default instance here, so the later
      // switch cases never see null. The builder field is updated too, so a second build() on the
      // same builder reuses that same default module.
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      // Each build() makes a new SingletonCImpl with its own providers, so two components built
      // this way share no instances.
      return new SingletonCImpl(applicationContextModule, retrofitModule);
    }
  }

  /**
   * Builds one new retained component per call; the only state it passes down is the
   * application-wide component.
   */
  public static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Holds the two ancestors handed over by ActivityRetainedCImpl and waits for the Activity before
   * building.
   */
  public static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Objects.requireNonNull(activity);
      return this;
    }

    /**
     * activity must have been set through activity() first. The setter rejects null at once; if
     * the setter was never called, the field is still null when it reaches checkBuilderRequirement.
     */
    @Override
    public App_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Carries the application, retained and activity components into a new FragmentCImpl; fragment()
   * must be called before build(), or checkBuilderRequirement throws IllegalStateException.
   */
  public static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Objects.requireNonNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Same pattern one level further down: all four ancestor components are forwarded, and view() is
   * required before build().
   */
  public static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Objects.requireNonNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds a view component that hangs off an activity rather than a fragment, so it receives only
   * three ancestors.
   */
  public static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Objects.requireNonNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Both savedStateHandle() and viewModelLifecycle() must be called before build(); the two checks
   * run in that order, so when neither was set the error names SavedStateHandle.
   */
  public static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Objects.requireNonNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Objects.requireNonNull(viewModelLifecycle);
      return this;
    }

    @Override
    public App_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Both values have passed the checks above, so ViewModelCImpl never receives null for
      // either.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Service components skip the retained and activity levels and link straight to the
   * application-wide component; service() is required before build().
   */
  public static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Objects.requireNonNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Leaf component for a view inside a fragment. It keeps its four ancestors and declares no
   * bindings of its own, so it offers nothing beyond what its parents provide.
   */
  public static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self-reference in the form the other levels use when passing themselves to child builders;
     * this level builds no children.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Fragment-level component. Every object it injects comes from the application-wide providers,
   * so fragments injected through different FragmentCImpl instances still receive the same Prefs,
   * PremiumHelper and other shared objects.
   */
  public static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the activity component, so a fragment's view-model factory is built from the
     * same empty key set and a new ViewModelCBuilder over the same application and retained
     * components.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes this fragment component as the fourth ancestor, which ties a ViewWithFragmentCImpl to
     * its fragment rather than to the activity alone.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public void injectBottomPlayerFragment(BottomPlayerFragment bottomPlayerFragment) {
      injectBottomPlayerFragment2(bottomPlayerFragment);
    }

    @Override
    public void injectEditionFragment(EditionFragment editionFragment) {
      injectEditionFragment2(editionFragment);
    }

    /**
     * No members are set here: the call returns with the fragment unchanged.
     */
    @Override
    public void injectFragmentWalk(FragmentWalk fragmentWalk) {
    }

    /**
     * Likewise leaves the fragment unchanged; no provider is read.
     */
    @Override
    public void injectPlayerQueueFragment(PlayerQueueFragment playerQueueFragment) {
    }

    @Override
    public void injectPurchaseFragment(PurchaseFragment purchaseFragment) {
      injectPurchaseFragment2(purchaseFragment);
    }

    @Override
    public void injectRadiosFragment(RadiosFragment radiosFragment) {
      injectRadiosFragment2(radiosFragment);
    }

    @Override
    public void injectSearchFragment(SearchFragment searchFragment) {
      injectSearchFragment2(searchFragment);
    }

    /**
     * Each private helper returns the instance so the public method can discard it; the helpers
     * pull shared objects through the cached providers, so whichever injection first needs an
     * object is the one that creates it.
     */
    @CanIgnoreReturnValue
    private BottomPlayerFragment injectBottomPlayerFragment2(BottomPlayerFragment instance) {
      BottomPlayerFragment_MembersInjector.injectPremiumHelper(instance, singletonCImpl.premiumHelperProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private EditionFragment injectEditionFragment2(EditionFragment instance) {
      // EditionFragment receives Prefs and then EditionProvider; if nothing earlier resolved it,
      // editionProvider.get() also builds the Retrofit chain behind AppService and the
      // EditionCache.
      EditionFragment_MembersInjector.injectPrefs(instance, singletonCImpl.prefsProvider.get());
      EditionFragment_MembersInjector.injectEditionProvider(instance, singletonCImpl.editionProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PurchaseFragment injectPurchaseFragment2(PurchaseFragment instance) {
      PurchaseFragment_MembersInjector.injectPremiumHelper(instance, singletonCImpl.premiumHelperProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private RadiosFragment injectRadiosFragment2(RadiosFragment instance) {
      // Five fields are set in turn. On first use radioProvider.get() can create several objects:
      // RadioProvider needs AppService, CategoryProvider and EditionProvider, which in turn pull
      // Retrofit, OkHttpClient, Interceptor, CategoryCache and EditionCache. The purchase-service
      // field receives the same PremiumHelper instance that other screens get as premiumHelper.
      RadiosFragment_MembersInjector.injectListViewTypeProvider(instance, singletonCImpl.listViewTypeProvider.get());
      RadiosFragment_MembersInjector.injectRadioProvider(instance, singletonCImpl.radioProvider.get());
      RadiosFragment_MembersInjector.injectPurchaseService(instance, singletonCImpl.premiumHelperProvider.get());
      RadiosFragment_MembersInjector.injectPrefs(instance, singletonCImpl.prefsProvider.get());
      RadiosFragment_MembersInjector.injectRadioCache(instance, singletonCImpl.radioCacheProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SearchFragment injectSearchFragment2(SearchFragment instance) {
      // SearchFragment gets the same RadioProvider and PremiumHelper instances as RadiosFragment,
      // since both read the same cached providers.
      SearchFragment_MembersInjector.injectRadioProvider(instance, singletonCImpl.radioProvider.get());
      SearchFragment_MembersInjector.injectPurchaseService(instance, singletonCImpl.premiumHelperProvider.get());
      return instance;
    }
  }

  /**
   * View component under an activity; like the fragment-backed view level it holds its ancestors
   * and defines no bindings of its own.
   */
  public static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Activity-level component. It injects activities and is the parent for fragment and view
   * builders; its view-model builders link to the retained component, not to this one, so a view
   * model sits in the retained scope.
   */
  public static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Handed to fragment and view builders as their activity ancestor.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectConsentActivity(ConsentActivity consentActivity) {
      injectConsentActivity2(consentActivity);
    }

    @Override
    public void injectEarnRewardActivity(EarnRewardActivity earnRewardActivity) {
      injectEarnRewardActivity2(earnRewardActivity);
    }

    /**
     * MainActivity gets the most fields of any activity here; the helper below sets them in a
     * fixed order.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
      injectSplashActivity2(splashActivity);
    }

    @Override
    public void injectWalkthroughActivity(WalkthroughActivity walkthroughActivity) {
      injectWalkthroughActivity2(walkthroughActivity);
    }

    /**
     * A new ViewModelCBuilder is made on every call, so each ViewModelCImpl it builds is separate.
     * The key set passed along is the same static ImmutableSet.of() each time.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      Set<String> keys = ImmutableSet.of();
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys, new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Unlike getHiltInternalFactoryFactory(), this hands out the builder directly; each call still
     * creates a new builder.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes this activity component down, so every fragment built from it shares the same
      // activity and retained ancestors.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Every activity helper sets the two BaseActivity fields, Style and Prefs, before its own
     * fields, so subclass members are injected after those of the base class.
     */
    @CanIgnoreReturnValue
    private ConsentActivity injectConsentActivity2(ConsentActivity instance) {
      BaseActivity_MembersInjector.injectStyle(instance, singletonCImpl.styleProvider.get());
      BaseActivity_MembersInjector.injectPrefs(instance, singletonCImpl.prefsProvider.get());
      ConsentActivity_MembersInjector.injectConsentPrefs(instance, singletonCImpl.consentPrefsProvider.get());
      ConsentActivity_MembersInjector.injectColorTool(instance, singletonCImpl.colorToolProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private EarnRewardActivity injectEarnRewardActivity2(EarnRewardActivity instance) {
      BaseActivity_MembersInjector.injectStyle(instance, singletonCImpl.styleProvider.get());
      BaseActivity_MembersInjector.injectPrefs(instance, singletonCImpl.prefsProvider.get());
      EarnRewardActivity_MembersInjector.injectFreeSubManager(instance, singletonCImpl.freeSubManagerProvider.get());
      return instance;
    }

    /**
     * Seven fields are set. By this point Prefs is already cached from the base-class step. On
     * first use pageProvider.get() creates PageProvider from PremiumHelper, the context and Prefs,
     * and PremiumHelper in turn pulls FreeSubManager, so this one call can build three shared
     * objects; the later premiumHelper line then gets the cached instance.
     */
    @CanIgnoreReturnValue
    private MainActivity injectMainActivity2(MainActivity instance) {
      BaseActivity_MembersInjector.injectStyle(instance, singletonCImpl.styleProvider.get());
      BaseActivity_MembersInjector.injectPrefs(instance, singletonCImpl.prefsProvider.get());
      MainActivity_MembersInjector.injectViewTypeProvider(instance, singletonCImpl.listViewTypeProvider.get());
      MainActivity_MembersInjector.injectColorTool(instance, singletonCImpl.colorToolProvider.get());
      MainActivity_MembersInjector.injectEditionProvider(instance, singletonCImpl.editionProvider.get());
      MainActivity_MembersInjector.injectPageProvider(instance, singletonCImpl.pageProvider.get());
      MainActivity_MembersInjector.injectPremiumHelper(instance, singletonCImpl.premiumHelperProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SplashActivity injectSplashActivity2(SplashActivity instance) {
      BaseActivity_MembersInjector.injectStyle(instance, singletonCImpl.styleProvider.get());
      BaseActivity_MembersInjector.injectPrefs(instance, singletonCImpl.prefsProvider.get());
      SplashActivity_MembersInjector.injectConsentPrefs(instance, singletonCImpl.consentPrefsProvider.get());
      SplashActivity_MembersInjector.injectPremiumHelper(instance, singletonCImpl.premiumHelperProvider.get());
      SplashActivity_MembersInjector.injectColorTool(instance, singletonCImpl.colorToolProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private WalkthroughActivity injectWalkthroughActivity2(WalkthroughActivity instance) {
      BaseActivity_MembersInjector.injectStyle(instance, singletonCImpl.styleProvider.get());
      BaseActivity_MembersInjector.injectPrefs(instance, singletonCImpl.prefsProvider.get());
      // The subclass field and the BaseActivity field both get Prefs from the same cached
      // provider, so they hold one and the same object.
      WalkthroughActivity_MembersInjector.injectPrefs(instance, singletonCImpl.prefsProvider.get());
      return instance;
    }

    /**
     * An empty key set means no view model is registered under this activity, which matches the
     * empty map returned by ViewModelCImpl.getHiltViewModelMap().
     */
    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.of();
    }
  }

  /**
   * View-model level; its builder insists on a SavedStateHandle and a ViewModelLifecycle before
   * creating it, and it links back to the application and retained components.
   */
  public static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Returns an empty map, so no ViewModel class is looked up through this component.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.of();
    }
  }

  /**
   * Retained component between the application and each activity. It owns one lazily created
   * ActivityRetainedLifecycle, shared by everything that asks this component for it.
   */
  public static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Wrapped in DoubleCheck so the first get() creates the lifecycle and later calls return the
      // cached one; id 0 selects the only case in the nested SwitchingProvider.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Repeated calls on one retained component return the same RetainedLifecycleImpl; a different
     * ActivityRetainedCImpl yields a different one.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Maps an integer id to a binding for this level. Only id 0 is handled; any other id reaches
     * the default branch.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          return (T) new RetainedLifecycleImpl();

          // An id without a case means initialize() and this switch disagree; the AssertionError
          // carries the id, so the mismatch shows up on the first get().
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service component linked directly to the application-wide component.
   */
  public static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    /**
     * No members are set on PlayerService here; the call returns without reading any provider.
     */
    @Override
    public void injectPlayerService(PlayerService playerService) {
    }
  }

  /**
   * Application-wide component. It holds one provider per shared type, each a DoubleCheck around a
   * SwitchingProvider, so each type is created at most once per SingletonCImpl and handed to all
   * lower components.
   */
  public static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * The provider fields are assigned only in initialize(), which the constructor calls before
     * returning; lower components read them by direct field access.
     */
    private Provider<Style> styleProvider;

    private Provider<Prefs> prefsProvider;

    private Provider<ListViewTypeProvider> listViewTypeProvider;

    private Provider<ColorTool> colorToolProvider;

    private Provider<Interceptor> interceptorProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<EditionCache> editionCacheProvider;

    private Provider<EditionProvider> editionProvider;

    private Provider<FreeSubManager> freeSubManagerProvider;

    private Provider<PremiumHelper> premiumHelperProvider;

    private Provider<PageProvider> pageProvider;

    private Provider<ConsentPrefs> consentPrefsProvider;

    private Provider<CategoryCache> categoryCacheProvider;

    private Provider<CategoryProvider> categoryProvider;

    private Provider<RadioProvider> radioProvider;

    private Provider<RadioCache> radioCacheProvider;

    /**
     * Kept so the Retrofit-related switch cases can call the module's factory methods; build()
     * makes sure it is not null.
     */
    private final RetrofitModule retrofitModule;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        RetrofitModule retrofitModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.retrofitModule = retrofitModuleParam;
      // initialize() has to run here: until it has, every provider field is null and any injection
      // would throw NullPointerException.
      initialize(applicationContextModuleParam, retrofitModuleParam);

    }

    /**
     * Not held in a provider field, so each call runs ApiModule_AppServiceFactory.appService()
     * again; only the Retrofit it is given is cached. The edition, category and radio cases each
     * call it once when their provider is first resolved.
     */
    private AppService appService() {
      return ApiModule_AppServiceFactory.appService(retrofitProvider.get());
    }

    /**
     * Only wraps each SwitchingProvider in DoubleCheck; nothing is resolved yet, so assignment
     * order does not matter as long as every field is set before any get(). The ids are not in
     * field order: the Interceptor uses 7, OkHttpClient 6 and Retrofit 5. Each field must carry
     * the id whose case builds its own type, or the unchecked cast in get() would hand back an
     * object of the wrong type.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final RetrofitModule retrofitModuleParam) {
      this.styleProvider = DoubleCheck.provider(new SwitchingProvider<Style>(singletonCImpl, 0));
      this.prefsProvider = DoubleCheck.provider(new SwitchingProvider<Prefs>(singletonCImpl, 1));
      this.listViewTypeProvider = DoubleCheck.provider(new SwitchingProvider<ListViewTypeProvider>(singletonCImpl, 2));
      this.colorToolProvider = DoubleCheck.provider(new SwitchingProvider<ColorTool>(singletonCImpl, 3));
      this.interceptorProvider = DoubleCheck.provider(new SwitchingProvider<Interceptor>(singletonCImpl, 7));
      this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 6));
      this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 5));
      this.editionCacheProvider = DoubleCheck.provider(new SwitchingProvider<EditionCache>(singletonCImpl, 8));
      this.editionProvider = DoubleCheck.provider(new SwitchingProvider<EditionProvider>(singletonCImpl, 4));
      this.freeSubManagerProvider = DoubleCheck.provider(new SwitchingProvider<FreeSubManager>(singletonCImpl, 11));
      this.premiumHelperProvider = DoubleCheck.provider(new SwitchingProvider<PremiumHelper>(singletonCImpl, 10));
      this.pageProvider = DoubleCheck.provider(new SwitchingProvider<PageProvider>(singletonCImpl, 9));
      this.consentPrefsProvider = DoubleCheck.provider(new SwitchingProvider<ConsentPrefs>(singletonCImpl, 12));
      this.categoryCacheProvider = DoubleCheck.provider(new SwitchingProvider<CategoryCache>(singletonCImpl, 15));
      this.categoryProvider = DoubleCheck.provider(new SwitchingProvider<CategoryProvider>(singletonCImpl, 14));
      this.radioProvider = DoubleCheck.provider(new SwitchingProvider<RadioProvider>(singletonCImpl, 13));
      this.radioCacheProvider = DoubleCheck.provider(new SwitchingProvider<RadioCache>(singletonCImpl, 16));
    }

    /**
     * The application object itself receives no fields here.
     */
    @Override
    public void injectApp(App app) {
    }

    /**
     * Returns an empty set, so no Boolean is bound for this flag and the library's default
     * behavior applies.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    /**
     * Each call starts a new retained component with its own lifecycle provider; only this
     * application-wide component is shared.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Each service gets a new ServiceCImpl over the same application-wide component.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * One class builds every shared type, chosen by the id given at construction. Each case reads
     * its dependencies through the singleton's provider fields, so dependencies are themselves
     * created on demand and cached.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Worked example: the first radioProvider.get() runs case 13, whose appService() call
        // resolves Retrofit (case 5), which needs OkHttpClient (case 6), which needs the
        // Interceptor (case 7). Case 13 then resolves CategoryProvider (case 14, with a second
        // appService() reusing the cached Retrofit, plus CategoryCache, case 15) and
        // EditionProvider (case 4, with a third appService() and EditionCache, case 8).
        switch (id) {
          case 0: { // com.brisania.radio.android.util.Style
            // The context comes from the module on each call, and checkNotNullFromProvides throws
            // NullPointerException if it is null, so no object is built around a null Context.
            // Every case that needs a context repeats this step.
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) new Style(context);
          }

          case 1: { // com.brisania.radio.android.util.Prefs
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) Prefs_Factory.newInstance(context);
          }

          case 2: { // com.brisania.radio.android.util.ListViewTypeProvider
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) ListViewTypeProvider_Factory.newInstance(context);
          }

          case 3: { // com.brisania.radio.android.util.ColorTool
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) ColorTool_Factory.newInstance(context);
          }

          // Needs AppService and EditionCache; both come through the singleton, so the first call
          // here can trigger cases 5, 6, 7 and 8.
          case 4: // com.brisania.radio.api.provider.EditionProvider
          return (T) EditionProvider_Factory.newInstance(singletonCImpl.appService(), singletonCImpl.editionCacheProvider.get());

          // Retrofit depends on the cached OkHttpClient, so case 6 has always run by the time this
          // case returns.
          case 5: // retrofit2.Retrofit
          return (T) RetrofitModule_RetrofitFactory.retrofit(singletonCImpl.retrofitModule, singletonCImpl.okHttpClientProvider.get());

          // Built from the module and the cached Interceptor of case 7.
          case 6: // okhttp3.OkHttpClient
          return (T) RetrofitModule_OkHttpClientFactory.okHttpClient(singletonCImpl.retrofitModule, singletonCImpl.interceptorProvider.get());

          // End of the network chain: only the module is needed.
          case 7: // okhttp3.Interceptor
          return (T) RetrofitModule_InterceptorFactory.interceptor(singletonCImpl.retrofitModule);

          case 8: { // com.brisania.radio.api.EditionCache
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) EditionCache_Factory.newInstance(context);
          }

          // PremiumHelper is fetched before the context, so on first use case 10, and through it
          // case 11, runs before the context check here.
          case 9: { // com.brisania.radio.android.ui.main.pager.PageProvider
            PremiumHelper premiumHelper = singletonCImpl.premiumHelperProvider.get();
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) PageProvider_Factory.newInstance(premiumHelper, context, singletonCImpl.prefsProvider.get());
          }

          // Depends on FreeSubManager from case 11; creation order follows these provider calls,
          // not the numeric order of the ids.
          case 10: { // com.brisania.radio.android.helper.PremiumHelper
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) PremiumHelper_Factory.newInstance(context, singletonCImpl.freeSubManagerProvider.get());
          }

          case 11: { // com.brisania.radio.android.util.FreeSubManager
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) new FreeSubManager(context);
          }

          case 12: { // com.brisania.radio.android.util.ConsentPrefs
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) ConsentPrefs_Factory.newInstance(context);
          }

          // AppService is fetched first, then the context, then CategoryProvider and
          // EditionProvider, which is the order in which their cases run on a first call.
          case 13: { // com.brisania.radio.api.provider.RadioProvider
            AppService appService = singletonCImpl.appService();
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) new RadioProvider(appService, context, singletonCImpl.categoryProvider.get(), singletonCImpl.editionProvider.get());
          }

          // Built from a new appService() call and the cached CategoryCache of case 15.
          case 14: // com.brisania.radio.api.provider.CategoryProvider
          return (T) CategoryProvider_Factory.newInstance(singletonCImpl.appService(), singletonCImpl.categoryCacheProvider.get());

          case 15: { // com.brisania.radio.api.CategoryCache
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) CategoryCache_Factory.newInstance(context);
          }

          case 16: { // com.brisania.radio.api.RadioCache
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) RadioCache_Factory.newInstance(context);
          }

          // Reached only if a SwitchingProvider was created with an id outside 0 to 16; no field
          // in initialize() uses such an id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
