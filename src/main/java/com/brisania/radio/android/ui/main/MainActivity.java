/*
 * Builds the home screen once Hilt has injected its helpers in super.onCreate, then keeps it in
 * step with two pieces of shared state. The first is the singleton PlayerQueue, whose current item
 * decides whether the bottom player fragment exists. The second is the premium flag, whose changes
 * onResume detects by comparing it against premiumActive. Radio clicks arrive over EventBus only
 * between onStart and onStop, and they replace the queue before the player is shown. The static
 * methods take the activity as their first argument, in the shape of listener and consumer
 * callbacks, and closeBottomPlayer and onStart both remove the fragment and hide its frame the
 * same way.
 */
package com.brisania.radio.android.ui.main;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.player.ui.MenuItemListener;

import com.android.billingclient.api.Purchase;
import com.appodeal.ads.Appodeal;
import com.brisania.radio.android.base.CloseableActivity;
import com.brisania.radio.android.databinding.ActivityMainBinding;
import com.brisania.radio.android.databinding.NavHeaderBinding;
import com.brisania.radio.android.helper.PremiumHelper;
import com.brisania.radio.android.player.PlayerQueue;
import com.brisania.radio.android.player.PlayerService;
import com.brisania.radio.android.ui.main.pager.HomePagerAdapter;
import com.brisania.radio.android.ui.main.pager.PageProvider;
import com.brisania.radio.android.ui.purchase.ProWelcomeDialog;
import com.brisania.radio.android.ui.search.SearchFragment;
import com.brisania.radio.android.ui.widget.dialog.GoProDialog;
import com.brisania.radio.android.ui.widget.dialog.SetEditionDialog;
import com.brisania.radio.android.util.AdsUtils;
import com.brisania.radio.android.util.ColorTool;
import com.brisania.radio.android.util.ListViewTypeProvider;
import com.brisania.radio.android.util.event.EditionChangeEvent;
import com.brisania.radio.android.util.event.ListViewChangeEvent;
import com.brisania.radio.android.util.event.RadioClickEvent;
import com.brisania.radio.api.domain.Edition;
import com.brisania.radio.api.domain.Radio;
import com.brisania.radio.api.provider.EditionProvider;
import com.google.android.material.internal.NavigationMenuView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayoutMediator;
import com.brisania.radio.android.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The home screen: tabs of radio lists, the drawer, the grid/list and search buttons and the
 * bottom player. Hilt_MainActivity injects the fields below during super.onCreate.
 */
public class MainActivity extends Hilt_MainActivity {

    PremiumHelper premiumHelper;
    /**
     * Premium state as of onCreate or the last onResume that saw a change; onResume compares it
     * with premiumHelper to notice a change made while the activity was not resumed.
     */
    public boolean premiumActive;
    PageProvider pageProvider;
    ColorTool colorTool;
    EditionProvider editionProvider;
    ListViewTypeProvider viewTypeProvider;

    public static final int DEFAULT_TAB = 0;

    public AdsUtils adsUtils;
    public ActivityMainBinding binding;
    public TabLayoutMediator tabMediator;
    public BottomPlayerFragment playerFragment;
    /**
     * Process-wide queue; its current item, not this activity, decides whether the bottom player
     * should exist.
     */
    private final PlayerQueue playerQueue = PlayerQueue.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come first, because the injected fields such as colorTool and premiumHelper are
        // null until it returns.
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(colorTool.primaryColor());
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // The binding looks up every required view and reports the first one missing.
        binding = ActivityMainBinding.bind(root);
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        premiumActive = premiumHelper.isPremium();

        DrawerLayout drawer = binding.drawerLayout;
        NavigationView navigation = binding.navView;

        if (premiumHelper.isPremium()) {
            showPremiumHeader(navigation);
        }
        binding.toolbar.setNavigationOnClickListener(v -> drawer.openDrawer(GravityCompat.START));
        navigation.setNavigationItemSelectedListener(new NavigationViewDelegate(this, drawer));
        // The cast assumes the navigation view's first child is its menu list, which then gets the
        // vertical divider decoration.
        NavigationMenuView menuView = (NavigationMenuView) navigation.getChildAt(0);
        menuView.addItemDecoration(new MenuItemListener(this, this, DividerItemDecoration.VERTICAL));
        setupTabs();
        binding.searchButton.setOnClickListener(new MainActivityClickListener(this, 0));
        binding.buttonListView.setOnClickListener(new MainActivityClickListener(this, 1));
        binding.buttonGridView.setOnClickListener(new MainActivityClickListener(this, 2));
        updateViewToggle();
        // Premium users lose the banner and the Pro menu item and get the search button; onResume
        // makes the same three changes when premium turns on later.
        if (!premiumHelper.isPremium()) {
            Appodeal.setBannerViewId(R.id.adView);
            Appodeal.show(this, Appodeal.BANNER_VIEW);
        } else {
            binding.adView.setVisibility(View.GONE);
            binding.searchButton.setVisibility(View.VISIBLE);
            binding.navView.getMenu().findItem(R.id.itemPro).setVisible(false);
        }
        Intent intent = new Intent(this, PlayerService.class);
        // Started on every create; if the service is already running, Android delivers another
        // start command to it rather than creating a second one.
        startService(intent);

        // Only a queue that already has a current item brings the player back here.
        if (playerQueue.current() != null) {
            showPlayer();
        }


        if (!premiumHelper.isPremium()) {
            boolean show_ads = prefs.showShowLaunchAd();
            if (show_ads) {
                // Kept in a field so onResume can cancel its request if premium turns on.
                adsUtils = new AdsUtils();
                adsUtils.showAd(this, getLifecycle(), null);
            }
            // The go-pro prompt comes once, on the fifth launch.
            if (prefs.shouldShowGoProDialog()) {
                new GoProDialog(this, new MainActivityVoidConsumer(this, 0), new MainActivityVoidConsumer(this, 1)).show();
            }
        }
    }

    /**
     * MAIN_ORDERED delivers on the main thread, and the event is queued rather than delivered
     * inside post, even when it is posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onRadioClick(RadioClickEvent event) {
        // The queue is replaced, not extended: a click carrying five radios and position 2 leaves
        // exactly those five queued, with current set to 2.
        playerQueue.clear();
        PlayerQueue manager = playerQueue;
        List<Radio> radios = event.radios;
        manager.addAll(radios);
        playerQueue.setCurrent(event.position);
        showPlayer();
    }

    @Override
    public void onResume() {
        super.onResume();

        BasePlayerFragment current = playerFragment;
        if (current != null) {
            // When the activity resumes, the existing fragment gets a fresh close listener bound
            // to this activity.
            current.setPlayerCloseListener(new MainActivityVoidConsumer(this, 2));
        } else if (!playerQueue.isEmpty()) {
            // Without a fragment, any queued radio brings the player back; this branch checks
            // isEmpty, while onCreate and onStart check current.
            showPlayer();
        }

        // The welcome dialog, the tab rebuild and the fragment notice run on any change, in either
        // direction; only a switch to premium also updates the ad, search and header views below.
        if (premiumActive != premiumHelper.isPremium()) {
            premiumActive = premiumHelper.isPremium();

            final Handler handler = new Handler(Looper.getMainLooper());
            // The welcome is shown 500 ms later, after this pass has finished updating the UI.
            handler.postDelayed(() -> showProWelcome(this), 500L);

            // Creates a new adapter and mediator, so the pages are rebuilt for the new state.
            setupTabs();

            BottomPlayerFragment fragment = playerFragment;
            if (fragment != null) {
                fragment.onPremiumChanged();
            }

            if (premiumActive) {
                if (adsUtils != null) {
                    // Cancels the launch ad request started in onCreate, if one was made.
                    adsUtils.cancelRequest();
                }
                binding.searchButton.setVisibility(View.VISIBLE);
                showPremiumHeader(binding.navView);
                binding.adView.setVisibility(View.GONE);
                binding.navView.getMenu().findItem(R.id.itemPro).setVisible(false);
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();


        // A fragment kept from before with no current radio left in the queue is removed and its
        // frame hidden, matching closeBottomPlayer.
        if (playerFragment != null) {
            if (playerQueue.current() == null) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.remove(playerFragment);
                transaction.commit();
                playerFragment = null;
                binding.playerFrame.setVisibility(View.GONE);
            }
        }

        // Registered here and unregistered in onStop, so radio clicks reach this activity only
        // while it is started; EventBus throws if the same subscriber is registered twice, so the
        // pair must stay balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public static void closeBottomPlayer(MainActivity activity, Void success) {
        // The null check makes a second close a no-op.
        if (activity.playerFragment == null) {
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.remove(activity.playerFragment);
        transaction.commit();
        activity.playerFragment = null;
        activity.binding.playerFrame.setVisibility(View.GONE);
    }

    public static void onSearchClick(MainActivity activity, View view) {
        new SearchFragment().show(activity.getSupportFragmentManager(), "search");
    }

    public static void onListViewClick(MainActivity activity, View view) {
        activity.setViewType(ListViewChangeEvent.ViewType.LIST);
    }

    public static void onGridViewClick(MainActivity activity, View view) {
        activity.setViewType(ListViewChangeEvent.ViewType.GRID);
    }

    public static void onGoProShown(MainActivity activity, Void unused) {
        activity.prefs.goProShown();
    }

    /**
     * The first page is the purchase page for users without premium.
     */
    public static void selectFirstPage(MainActivity activity, Void unused) {
        activity.binding.viewPager.setCurrentItem(0);
    }

    public static void showProWelcome(MainActivity activity) {
        CloseableActivity.show(ProWelcomeDialog.class, activity.getSupportFragmentManager());
    }

    /**
     * Detaching and re-attaching the tab mediator rebuilds the tab titles, the edition tab's
     * among them, before the change is posted to the lists.
     */
    public static void handleEditionChange(MainActivity activity, Edition edition) {
        TabLayoutMediator tabLayoutMediator = activity.tabMediator;
        tabLayoutMediator.detach();
        activity.tabMediator.attach();
        EventBus.getDefault().post(new EditionChangeEvent(edition));
    }

    public void showChangeEdition() {
        new SetEditionDialog(this, editionProvider, prefs).setOnChange(new EditionConsumer(this)).show();
    }

    public final void setupTabs() {
        // Each call builds a fresh mediator and adapter; onResume relies on this to rebuild the
        // pages after a premium change.
        tabMediator = new TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager,
                pageProvider.mediatorStrategy());
        binding.viewPager.setAdapter(new HomePagerAdapter(this, pageProvider));
        tabMediator.attach();
        // Non-premium users start on index 2 instead of the purchase page at 0, with no scroll
        // animation.
        if (!premiumHelper.isPremium()) {
            binding.viewPager.setCurrentItem(2, false);
        }
    }

    public final void showPremiumHeader(NavigationView navigation) {
        // The header view is taken from the navigation view's header container at position 0.
        // Binding it throws, naming the first header view that could not be found.
        View header = navigation.getHeaderView(0);
        NavHeaderBinding binding = NavHeaderBinding.bind(header);
        // The header label changes only when an active subscription purchase is present; otherwise
        // the layout's own text stays.
        Purchase purchase = (Purchase) premiumHelper.activeSub().value;
        if (purchase != null) {
            binding.subscriptionTextView.setText(R.string.premium_user);
        }
    }

    public final void showPlayer() {
        // The field is set before the commit, which runs later, so a second call before it runs
        // takes the queueUpdated branch instead of adding another fragment.
        if (playerFragment == null) {
            binding.playerFrame.setVisibility(View.VISIBLE);
            Bundle arguments = new Bundle();
            BottomPlayerFragment fragment = new BottomPlayerFragment();
            fragment.setArguments(arguments);
            playerFragment = fragment;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.playerFrame, playerFragment, null);
            transaction.commit();
        } else {
            playerFragment.queueUpdated();
        }
        // Set in both branches, so the close listener is bound to this activity whichever path
        // ran.
        playerFragment.setPlayerCloseListener(new MainActivityVoidConsumer(this, 2));
    }

    public final void setViewType(ListViewChangeEvent.ViewType viewType) {
        // Saved and posted to the lists, which switch between grid and list.
        viewTypeProvider.update(viewType);
        updateViewToggle();
    }

    public final void updateViewToggle() {
        // Any value other than GRID, null included, is shown as list mode.
        ListViewChangeEvent.ViewType viewType = viewTypeProvider.get();
        int active = colorTool.primaryColor();
        int inactive = colorTool.grayColor();

        if (viewType == ListViewChangeEvent.ViewType.GRID) {
            binding.buttonGridView.setColorFilter(active);
            binding.buttonListView.setColorFilter(inactive);
        } else {

            binding.buttonGridView.setColorFilter(inactive, PorterDuff.Mode.SRC_IN);
            binding.buttonListView.setColorFilter(active);
        }
    }
}
