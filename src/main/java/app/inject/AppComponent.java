/*
 * Builds the app's object graph. The constructor creates one SwitchingProvider per dependency
 * type, numbered 0 to 16, and wraps each one in dc.a_2. SwitchingProvider.get builds the object
 * for its number and pulls that object's own dependencies from sibling provider fields on the same
 * component. ActivityCImpl and FragmentCImpl copy those objects into fields of the screens they
 * inject, while ActivityRetainedCImpl, ServiceCImpl and the builder classes link the component
 * levels. No get runs during construction, so every provider field is set before any
 * cross-provider lookup happens.
 */
package app.inject;

import android.app.Activity;
import android.app.Service;

import app.radio.browse.CategoryRepository;
import app.radio.browse.EditionRepository;
import app.radio.browse.RadioRepository;
import app.ui.channels.TrackListFragment;
import app.di.ApiKeyInterceptor;
import app.di.CategoryCache;
import app.di.ClientFactory;
import app.di.EditionCache;
import di.NetworkModule;
import app.di.RadioCache;
import app.di.RetrofitFactory;
import app.di.RetrofitServiceFactory;
import app.di.ServiceApi;
import app.player.ui.BottomPlayerFragment;
import overview.OverviewFragment;
import premium.PremiumChecker;
import prefs.AppPreferences;
import prefs.AppSettings;
import prefs.ConsentPreferences;
import prefs.PurchasePreferences;
import prefs.ThemeResolver;
import prefs.ViewTypePreferences;
import app.purchase.PurchaseFragment;
import app.search.SearchFragment;
import tabs.TabSource;
import app.ui.EditionsFragment;
import app.ui.WalkthroughPageFragment;

import ce.a0_2;
import ce.x_2;

import com.brisania.radio.android.App;
import com.brisania.radio.android.player.PlayerService;
import com.brisania.radio.android.ui.main.MainActivity;
import com.brisania.radio.android.ui.purchase.EarnRewardActivity;
import com.brisania.radio.android.ui.splash.ConsentActivity;
import com.brisania.radio.android.ui.splash.SplashActivity;
import com.brisania.radio.android.ui.walkthrough.WalkthroughActivity;

import we.b0_2;

public final class AppComponent extends AppComponentBase {

    /**
     * Passed through p.a_2.o in every case that needs it: 0 to 3, 8 to 13, 15 and 16.
     */
    public final bc.a_2 contextModule;
    /**
     * Used only by cases 5 and 6, in the calls to RetrofitFactory and ClientFactory.
     */
    public final NetworkModule appModule;
    /**
     * Self-reference handed to every SwitchingProvider and builder so that they can reach the
     * provider fields.
     */
    public final AppComponent component;

    /**
     * Each provider field is assigned once in initialize. Its element type, not its name, says
     * what it yields: for example, playerProvider yields EditionRepository and libraryProvider
     * yields PremiumChecker.
     */
    public cd.a_2<AppSettings> settingsProvider;
    public cd.a_2<AppPreferences> preferencesProvider;
    public cd.a_2<ViewTypePreferences> appPreferencesProvider;
    public cd.a_2<ThemeResolver> storageProvider;
    public cd.a_2<x_2> networkProvider;
    public cd.a_2<a0_2> dataProvider;
    public cd.a_2<b0_2> configProvider;
    public cd.a_2<EditionCache> analyticsProvider;
    public cd.a_2<EditionRepository> playerProvider;
    public cd.a_2<PurchasePreferences> purchaseProvider;
    public cd.a_2<PremiumChecker> libraryProvider;
    public cd.a_2<TabSource> mainProvider;
    public cd.a_2<ConsentPreferences> consentProvider;
    public cd.a_2<CategoryCache> dbProvider;
    public cd.a_2<CategoryRepository> repositoryProvider;
    public cd.a_2<RadioRepository> reviewProvider;
    public cd.a_2<RadioCache> adsProvider;

    /**
     * SwitchingProvider constructors only store a number, so graph objects are built later, on the
     * first get of each field.
     */
    public AppComponent(bc.a_2 contextModule, NetworkModule appModule, AppComponentMarker dispatcherModule) {
        this.component = this;
        this.contextModule = contextModule;
        this.appModule = appModule;
        initialize(contextModule, appModule, dispatcherModule);
    }

    /**
     * The number given to each SwitchingProvider must match the switch case that builds that
     * field's type, which is why the numbers here are not in field order. For example,
     * configProvider gets 5. Case 5 calls dataProvider.get(), which is case 6, and case 6 calls
     * networkProvider.get(), which is case 7 and returns ApiKeyInterceptor.INSTANCE.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final bc.a_2 contextModule, final NetworkModule appModule, final AppComponentMarker dispatcherModule) {
        // each provider is wrapped so that its instance is created only once
        cd.a_2 provider = new SwitchingProvider<>(component, 0);
        // A SwitchingProvider is a final class that implements only cd.a_2, so this test is always
        // true here and every field receives a new dc.a_2 around its provider.
        this.settingsProvider = !(provider instanceof dc.a_2) ? new dc.a_2<>(provider) : provider;
        provider = new SwitchingProvider<>(component, 1);
        this.preferencesProvider = !(provider instanceof dc.a_2) ? new dc.a_2<>(provider) : provider;
        provider = new SwitchingProvider<>(component, 2);
        this.appPreferencesProvider = !(provider instanceof dc.a_2) ? new dc.a_2<>(provider) : provider;
        provider = new SwitchingProvider<>(component, 3);
        this.storageProvider = !(provider instanceof dc.a_2) ? new dc.a_2<>(provider) : provider;
        provider = new SwitchingProvider<>(component, 7);
        this.networkProvider = !(provider instanceof dc.a_2) ? new dc.a_2<>(provider) : provider;
        provider = new SwitchingProvider<>(component, 6);
        this.dataProvider = !(provider instanceof dc.a_2) ? new dc.a_2<>(provider) : provider;
        provider = new SwitchingProvider<>(component, 5);
        this.configProvider = !(provider instanceof dc.a_2) ? new dc.a_2<>(provider) : provider;
        provider = new SwitchingProvider<>(component, 8);
        this.analyticsProvider = !(provider instanceof dc.a_2) ? new dc.a_2<>(provider) : provider;
        provider = new SwitchingProvider<>(component, 4);
        this.playerProvider = !(provider instanceof dc.a_2) ? new dc.a_2<>(provider) : provider;
        provider = new SwitchingProvider<>(component, 11);
        this.purchaseProvider = !(provider instanceof dc.a_2) ? new dc.a_2<>(provider) : provider;
        provider = new SwitchingProvider<>(component, 10);
        this.libraryProvider = !(provider instanceof dc.a_2) ? new dc.a_2<>(provider) : provider;
        provider = new SwitchingProvider<>(component, 9);
        this.mainProvider = !(provider instanceof dc.a_2) ? new dc.a_2<>(provider) : provider;
        provider = new SwitchingProvider<>(component, 12);
        this.consentProvider = !(provider instanceof dc.a_2) ? new dc.a_2<>(provider) : provider;
        provider = new SwitchingProvider<>(component, 15);
        this.dbProvider = !(provider instanceof dc.a_2) ? new dc.a_2<>(provider) : provider;
        provider = new SwitchingProvider<>(component, 14);
        this.repositoryProvider = !(provider instanceof dc.a_2) ? new dc.a_2<>(provider) : provider;
        provider = new SwitchingProvider<>(component, 13);
        this.reviewProvider = !(provider instanceof dc.a_2) ? new dc.a_2<>(provider) : provider;
        provider = new SwitchingProvider<>(component, 16);
        this.adsProvider = !(provider instanceof dc.a_2) ? new dc.a_2<>(provider) : provider;
    }

    /**
     * App has no injected fields, so nothing is set here, although HiltBaseApplication.onCreate
     * still calls this method.
     */
    @Override
    public void injectApp(App app) {
    }

    /**
     * Each call returns a fresh ServiceComponentBuilder tied to this component, with a null marker
     * argument.
     */
    @Override
    public ac.d_2 b() {
        return new ServiceComponentBuilder(component, null);
    }

    @Override
    public ac.b_2 c() {
        // Each call creates a new ActivityRetainedComponentBuilder.
        return new ActivityRetainedComponentBuilder(component, null);
    }

    /**
     * Keeps no copy of its own: each call runs RetrofitServiceFactory.createService again over the
     * configProvider result, so cases 4, 13 and 14 each request their own ServiceApi.
     */
    public final ServiceApi getAppConfig() {
        return RetrofitServiceFactory.createService(configProvider.get());
    }

    /**
     * Injects activities by reading the application-level providers. It holds the retained
     * component only so it can pass it on to fragment builders.
     */
    public static final class ActivityCImpl extends ActivityInjectorBase {

        public final ActivityCImpl activityCImpl;
        public final ActivityRetainedCImpl activityRetainedCImpl;
        public final AppComponent appComponent;

        public ActivityCImpl(AppComponent appComponent, ActivityRetainedCImpl activityRetainedCImpl, Activity activity) {
            this.activityCImpl = this;
            this.appComponent = appComponent;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ac.c_2 f() {
            // The fragment builder carries this activity component and the retained one so that
            // fragments are built beneath them.
            return new FragmentComponentBuilder(appComponent, activityRetainedCImpl, activityCImpl, null);
        }

        @Override
        public void injectConsentActivity(ConsentActivity consentActivity) {
            consentActivity.appSettings = appComponent.settingsProvider.get();
            consentActivity.appPreferences = appComponent.preferencesProvider.get();
            consentActivity.consentPreferences = appComponent.consentProvider.get();
            consentActivity.themeResolver = appComponent.storageProvider.get();
        }

        @Override
        public void injectEarnRewardActivity(EarnRewardActivity earnRewardActivity) {
            earnRewardActivity.appSettings = appComponent.settingsProvider.get();
            earnRewardActivity.appPreferences = appComponent.preferencesProvider.get();
            earnRewardActivity.purchasePreferences = appComponent.purchaseProvider.get();
        }

        @Override
        public void injectSplashActivity(SplashActivity splashActivity) {
            splashActivity.appSettings = appComponent.settingsProvider.get();
            splashActivity.appPreferences = appComponent.preferencesProvider.get();
            splashActivity.consentPreferences = appComponent.consentProvider.get();
            splashActivity.premiumChecker = appComponent.libraryProvider.get();
            splashActivity.themeResolver = appComponent.storageProvider.get();
        }

        @Override
        public void inject(WalkthroughActivity walkthroughActivity) {
            walkthroughActivity.appSettings = appComponent.settingsProvider.get();
            walkthroughActivity.appPreferences = appComponent.preferencesProvider.get();
            walkthroughActivity.preferences = appComponent.preferencesProvider.get();
        }

        /**
         * The first get on playerProvider runs case 4, which calls getAppConfig and therefore
         * walks cases 5, 6 and 7 before it reads analyticsProvider, which is case 8. The first get
         * on mainProvider runs case 9, which needs libraryProvider (case 10), which in turn needs
         * purchaseProvider (case 11).
         */
        @Override
        public void injectMainActivity(MainActivity mainActivity) {
            mainActivity.appSettings = appComponent.settingsProvider.get();
            mainActivity.appPreferences = appComponent.preferencesProvider.get();
            mainActivity.viewTypePrefs = appComponent.appPreferencesProvider.get();
            mainActivity.themeResolver = appComponent.storageProvider.get();
            mainActivity.colorTheme = appComponent.playerProvider.get();
            mainActivity.tabSource = appComponent.mainProvider.get();
            mainActivity.premiumChecker = appComponent.libraryProvider.get();
        }
    }

    /**
     * Keeps only appComponent; the retained component, the activity component and the fragment
     * passed to the constructor are not stored.
     */
    public static final class FragmentCImpl extends FragmentInjectorBase {

        public final AppComponent appComponent;

        public FragmentCImpl(AppComponent appComponent, ActivityRetainedCImpl activityRetainedCImpl,
                             ActivityCImpl activityCImpl, androidx.fragment.app.n_2 fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void injectBottomPlayerFragment(BottomPlayerFragment bottomPlayerFragment) {
            bottomPlayerFragment.visibilityRule = appComponent.libraryProvider.get();
        }

        @Override
        public void inject(EditionsFragment editionsFragment) {
            editionsFragment.editionSelector = appComponent.preferencesProvider.get();
            editionsFragment.editionRepository = appComponent.playerProvider.get();
        }

        /**
         * Building radioRepository through case 13 pulls in repositoryProvider, which is case 14
         * and depends on dbProvider (case 15), along with playerProvider, which is case 4 together
         * with its network chain.
         */
        @Override
        public void injectTrackListFragment(TrackListFragment trackListFragment) {
            trackListFragment.viewTypePreferences = appComponent.appPreferencesProvider.get();
            trackListFragment.radioRepository = appComponent.reviewProvider.get();
            trackListFragment.premiumChecker = appComponent.libraryProvider.get();
            trackListFragment.appPreferences = appComponent.preferencesProvider.get();
            trackListFragment.radioCache = appComponent.adsProvider.get();
        }

        @Override
        public void injectSearchFragment(SearchFragment searchFragment) {
            searchFragment.repository = appComponent.reviewProvider.get();
            searchFragment.adapterConfig = appComponent.libraryProvider.get();
        }

        @Override
        public void onFragment(PurchaseFragment purchaseFragment) {
            purchaseFragment.billing = appComponent.libraryProvider.get();
        }

        /**
         * Neither this fragment nor the walkthrough page fragment has fields to fill, so both
         * methods are empty.
         */
        @Override
        public void injectOverviewFragment(OverviewFragment overviewFragment) {
        }

        @Override
        public void injectWalkthroughPageFragment(WalkthroughPageFragment walkthroughPageFragment) {
        }
    }

    /**
     * Sits between the app component and the activity components, keeping the one wrapped
     * lifecycle provider that b() reads.
     */
    public static final class ActivityRetainedCImpl extends ServiceInjectorBase {

        public final ActivityRetainedCImpl activityRetainedCImpl;
        public final AppComponent appComponent;

        public cd.a_2<yb.a_2> lifecycleProvider;

        public ActivityRetainedCImpl(AppComponent appComponent, RetainedComponentMarker activityModule) {
            this.activityRetainedCImpl = this;
            this.appComponent = appComponent;
            initialize(activityModule);
        }

        @SuppressWarnings("unchecked")
        private void initialize(RetainedComponentMarker activityModule) {
            cd.a_2 provider = new ActivityRetainedLifecycleProvider<>(appComponent, activityRetainedCImpl, 0);
            // Follows the same wrapping rule as AppComponent.initialize, and the test is always
            // true for this final provider class.
            this.lifecycleProvider = !(provider instanceof dc.a_2) ? new dc.a_2<>(provider) : provider;
        }

        @Override
        public ac.a_2 a() {
            // Each call returns a new ActivityComponentBuilder bound to this retained component.
            return new ActivityComponentBuilder(appComponent, activityRetainedCImpl, null);
        }

        @Override
        public yb.a_2 b() {
            // The cast restores the type after lifecycleProvider.get.
            return (yb.a_2) lifecycleProvider.get();
        }

        /**
         * Ignores its constructor arguments, and get builds a new managers.c_2.d_2 on each call.
         * Any reuse therefore depends on the wrapper it is placed in.
         */
        public static final class ActivityRetainedLifecycleProvider<T> implements cd.a_2<T> {

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                return (T) new dagger.hilt.android.internal.managers.c_2.d_2();
            }

            public ActivityRetainedLifecycleProvider(AppComponent appComponent, ActivityRetainedCImpl activityRetainedCImpl, int id) {
            }
        }
    }

    /**
     * PlayerService has no fields to fill, so inject sets nothing and the constructor keeps none
     * of its arguments.
     */
    public static final class ServiceCImpl extends ViewInjectorBase {

        public ServiceCImpl(AppComponent appComponent, Service service) {
        }

        @Override
        public void inject(PlayerService playerService) {
        }

    }

    /**
     * A single provider class covers all seventeen types, chosen by id. Apart from case 7, which
     * returns the shared ApiKeyInterceptor.INSTANCE, each get constructs a new object, so callers
     * read the wrapped fields on AppComponent rather than calling this class directly.
     */
    public static final class SwitchingProvider<T> implements cd.a_2<T> {

        public final AppComponent appComponent;
        public final int id;

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            switch (id) {
                case 0:
                    return (T) new AppSettings(p.a_2.o(appComponent.contextModule));

                case 1:
                    return (T) new AppPreferences(p.a_2.o(appComponent.contextModule));

                case 2:
                    return (T) new ViewTypePreferences(p.a_2.o(appComponent.contextModule));

                case 3:
                    return (T) new ThemeResolver(p.a_2.o(appComponent.contextModule));

                case 4:
                    return (T) new EditionRepository(appComponent.getAppConfig(), appComponent.analyticsProvider.get());

                case 5:
                    // The result is held in configProvider, and getAppConfig turns it into a
                    // ServiceApi.
                    return (T) RetrofitFactory.createRetrofit(appComponent.appModule, appComponent.dataProvider.get());

                case 6:
                    return (T) ClientFactory.createClient(appComponent.appModule, appComponent.networkProvider.get());

                case 7:
                    return (T) ApiKeyInterceptor.INSTANCE;

                case 8:
                    return (T) new EditionCache(p.a_2.o(appComponent.contextModule));

                case 9:
                    // Reads libraryProvider, which runs case 10, which in turn reads
                    // purchaseProvider, case 11. As a result, the first TabSource builds both of
                    // those objects if they do not exist yet.
                    return (T) new TabSource(appComponent.libraryProvider.get(), p.a_2.o(appComponent.contextModule), appComponent.preferencesProvider.get());

                case 10:
                    return (T) new PremiumChecker(p.a_2.o(appComponent.contextModule), appComponent.purchaseProvider.get());

                case 11:
                    return (T) new PurchasePreferences(p.a_2.o(appComponent.contextModule));

                case 12:
                    return (T) new ConsentPreferences(p.a_2.o(appComponent.contextModule));

                case 13:
                    return (T) new RadioRepository(appComponent.getAppConfig(), p.a_2.o(appComponent.contextModule), appComponent.repositoryProvider.get(), appComponent.playerProvider.get());

                case 14:
                    return (T) new CategoryRepository(appComponent.getAppConfig(), appComponent.dbProvider.get());

                case 15:
                    return (T) new CategoryCache(p.a_2.o(appComponent.contextModule));

                case 16:
                    return (T) new RadioCache(p.a_2.o(appComponent.contextModule));

                default:
                    // An id outside 0 to 16 fails here on the first get, not at construction, and
                    // the AssertionError carries that id.
                    throw new AssertionError(id);
            }
        }

        public SwitchingProvider(AppComponent appComponent, int id) {
            this.appComponent = appComponent;
            this.id = id;
        }
    }

    /**
     * Stores only the component; the marker argument is not kept.
     */
    public static final class ActivityRetainedComponentBuilder implements ac.b_2 {

        public final AppComponent appComponent;

        public ActivityRetainedComponentBuilder(AppComponent appComponent, RetainedBuilderMarker appModule) {
            this.appComponent = appComponent;
        }

    }

    public static final class ActivityComponentBuilder implements ac.a_2 {

        public final AppComponent appComponent;
        public final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * Public and never set by the constructor, so it stays null until some caller assigns it.
         */
        public Activity activity;

        public ActivityComponentBuilder(AppComponent appComponent, ActivityRetainedCImpl activityRetainedCImpl, ActivityBuilderMarker activityModule) {
            this.appComponent = appComponent;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }
    }

    public static final class FragmentComponentBuilder implements ac.c_2 {

        public final AppComponent appComponent;
        public final ActivityRetainedCImpl activityRetainedCImpl;
        public final ActivityCImpl activityCImpl;

        /**
         * Like activity in ActivityComponentBuilder, this field starts out null and the
         * constructor does not set it.
         */
        public androidx.fragment.app.n_2 fragment;

        public FragmentComponentBuilder(AppComponent appComponent, ActivityRetainedCImpl activityRetainedCImpl,
                                        ActivityCImpl activityCImpl, FragmentBuilderMarker activityModule) {
            this.appComponent = appComponent;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

    }

    public static final class ServiceComponentBuilder implements ac.d_2 {

        public final AppComponent appComponent;

        /**
         * The constructor leaves this null, and the marker argument is discarded.
         */
        public Service service;

        public ServiceComponentBuilder(AppComponent appComponent, ServiceBuilderMarker serviceModule) {
            this.appComponent = appComponent;
        }

    }
}
