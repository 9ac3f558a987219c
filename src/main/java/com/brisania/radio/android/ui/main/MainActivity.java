package com.brisania.radio.android.ui.main;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.Purchase;
import com.brisania.radio.android.player.PlayerService;
import com.brisania.radio.android.util.AdsUtils;
import com.brisania.radio.android.util.InterstitialLoadCallback;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.internal.NavigationMenuView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.stevenclift.scradio.R;

import app.ui.common.ActionClickListener;
import app.ui.common.TabTitleProvider;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.player.PlaylistManager;
import app.player.ui.ActionListener;
import app.player.ui.BasePlayerFragment;
import app.player.ui.BaseActivity;
import app.player.ui.BottomPlayerFragment;
import app.player.ui.ButtonClickListener;
import app.player.ui.MenuItemListener;
import app.player.ui.NavigationItemListener;

import app.core.bx;
import app.core.gl;
import app.core.jy0;
import app.core.ro;
import app.core.sn;
import app.core.ud0;
import app.core.xo;

import app.ads.ui.MainLayoutViews;
import app.radio.browse.EditionRepository;
import events.RadioClickEvent;
import events.ViewTypeEvent;
import header.NavHeaderViews;
import refresh.RefreshTask;
import model.MediaTrack;
import billing.PremiumChecker;
import tabs.MainPagerAdapter;
import tabs.TabSource;
import prefs.AppPreferences;
import prefs.ThemeResolver;
import prefs.ViewTypePreferences;

public class MainActivity extends BaseActivity  {

    public PremiumChecker premiumChecker;
    public boolean premiumActive;
    public TabSource tabSource;
    public ThemeResolver themeResolver;
    public EditionRepository colorTheme;
    public ViewTypePreferences viewTypePrefs;

    public static final int DEFAULT_TAB = 0;

    public AdsUtils adsUtils;
    public MainLayoutViews binding;
    public TabLayoutMediator tabMediator;
    public BottomPlayerFragment playerFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mobile Ads SDK initialization
        sn settingManager = sn.a();
        // Locking and the d/e flags together make sure initialization runs at most once, even if
        // the activity is recreated.
        synchronized (settingManager.b) {
            if (!settingManager.d && !settingManager.e) {
                settingManager.d = true;
                try {
                    if (ud0.u == null) {
                        ud0.u = new ud0(6);
                    }
                    ud0.u.z(this, null);
                    settingManager.c(this);
                    settingManager.c.G3(new bx());
                    settingManager.c.b();
                    settingManager.c.X0(null, new u7.b_2<>(null));
                    xo.a(this);
                    ro<Boolean> flag = xo.j3;
                    if (!gl.d.c.a(flag).booleanValue() && !settingManager.b().endsWith("0")) {
                        t.c_2.r("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.g = new jy0(settingManager);
                    }
                } catch (RemoteException e) {
                    // A RemoteException is logged and the activity continues starting up without
                    // ads being initialized.
                    t.c_2.v("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        getWindow().setStatusBarColor(c0.a_2.b(themeResolver.context, R.color.primaryColor));
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // each lookup records its id so a missing view can be reported below
        int id = R.id.adView;
        AdView adView = (AdView) c1.a_2.b(root, R.id.adView);
        if (adView != null) {
            id = R.id.appBar;
            AppBarLayout appBar = (AppBarLayout) c1.a_2.b(root, R.id.appBar);
            if (appBar != null) {
                id = R.id.bottomLayout;
                LinearLayout bottomLayout = (LinearLayout) c1.a_2.b(root, R.id.bottomLayout);
                if (bottomLayout != null) {
                    id = R.id.buttonGridView;
                    ImageView gridButton = (ImageView) c1.a_2.b(root, R.id.buttonGridView);
                    if (gridButton != null) {
                        id = R.id.buttonListView;
                        ImageView listButton = (ImageView) c1.a_2.b(root, R.id.buttonListView);
                        if (listButton != null) {
                            // The root of the layout has to be the DrawerLayout; a different root
                            // would make this cast fail.
                            DrawerLayout drawerLayout = (DrawerLayout) root;
                            id = R.id.navView;
                            NavigationView navView = (NavigationView) c1.a_2.b(root, R.id.navView);
                            if (navView != null) {
                                id = R.id.playerFrame;
                                FrameLayout playerFrame = (FrameLayout) c1.a_2.b(root, R.id.playerFrame);
                                if (playerFrame != null) {
                                    id = R.id.searchButton;
                                    ImageView searchButton = (ImageView) c1.a_2.b(root, R.id.searchButton);
                                    if (searchButton != null) {
                                        id = R.id.tabLayout;
                                        TabLayout tabLayout = (TabLayout) c1.a_2.b(root, R.id.tabLayout);
                                        if (tabLayout != null) {
                                            id = R.id.titleTextView;
                                            TextView titleTextView = (TextView) c1.a_2.b(root, R.id.titleTextView);
                                            if (titleTextView != null) {
                                                id = R.id.toolbar;
                                                Toolbar toolbar = (Toolbar) c1.a_2.b(root, R.id.toolbar);
                                                if (toolbar != null) {
                                                    id = R.id.viewPager;
                                                    ViewPager2 viewPager = (ViewPager2) c1.a_2.b(root, R.id.viewPager);
                                                    if (viewPager != null) {
                                                        binding = new MainLayoutViews(drawerLayout, adView, appBar,
                                                                bottomLayout, gridButton, listButton, drawerLayout,
                                                                navView, playerFrame, searchButton, tabLayout,
                                                                titleTextView, toolbar, viewPager);
                                                        // The content view is set only after every required
                                                        // view has been found.
                                                        setContentView(drawerLayout);
                                                        Toolbar m = (Toolbar) binding.toolbar;
                                                        r().x(m);
                                                        premiumActive = premiumChecker.isPremium();

                                                        MainLayoutViews views = binding;
                                                        DrawerLayout drawer = (DrawerLayout) views.drawerLayout;
                                                        NavigationView navigation = (NavigationView) views.navigation;

                                                        if (premiumChecker.isPremium()) {
                                                            showPremiumHeader(navigation);
                                                        }
                                                        ((Toolbar) binding.toolbar).setNavigationOnClickListener(new ActionClickListener(drawer));
                                                        navigation.setNavigationItemSelectedListener(new NavigationItemListener(this, drawer));
                                                        NavigationMenuView menuView = (NavigationMenuView) navigation.getChildAt(0);
                                                        menuView.g(new MenuItemListener(this, this, 1));
                                                        setupTabs();
                                                        binding.icon.setOnClickListener(new ButtonClickListener(this, 0));
                                                        binding.playButton.setOnClickListener(new ButtonClickListener(this, 1));
                                                        binding.avatar.setOnClickListener(new ButtonClickListener(this, 2));
                                                        updateViewToggle();
                                                        if (!premiumChecker.isPremium()) {
                                                            w6.e_2 request = new w6.e_2(new w6.e_2.a_2());
                                                            ((AdView) binding.adView).a(request);
                                                        } else {
                                                            ((AdView) binding.adView).setVisibility(View.GONE);
                                                            binding.icon.setVisibility(View.VISIBLE);
                                                            ((NavigationView) binding.navigation).getMenu().findItem(R.id.itemPro).setVisible(false);
                                                        }
                                                        Intent intent = new Intent(this, PlayerService.class);
                                                        // The service is started, not bound, so playback can
                                                        // continue after the activity is gone.
                                                        startService(intent);

                                                        // A saved current item brings the mini player back
                                                        // when the app is launched again.
                                                        if (playlistManager.getCurrentItem() != null) {
                                                            showPlayer();
                                                        }


                                                        if (!premiumChecker.isPremium()) {
                                                            AppPreferences prefs = appPreferences;
                                                            // The flag is read before it is set to true. This
                                                            // means the interstitial is skipped on the very
                                                            // first launch and loaded on every later one.
                                                            boolean show_ads = prefs.preferences.getBoolean("show_launch_ad", false);
                                                            prefs.preferences.edit().putBoolean("show_launch_ad", true).apply();
                                                            if (show_ads) {
                                                                adsUtils = new AdsUtils();
                                                                u.a(adsUtils);
                                                                String adId = getString(R.string.admob_interstitial_ad_id);
                                                                e7.a_2.a(this, adId, new w6.e_2(new w6.e_2.a_2()),
                                                                        new InterstitialLoadCallback(adsUtils, this, null));
                                                            }
                                                        }
                                                        // Returning here is the only normal exit; reaching
                                                        // the code below means a required view was missing.
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onRadioClick(RadioClickEvent event) {
        // The old playlist is cleared before the new list is appended, so stations from an earlier
        // list cannot mix in.
        playlistManager.clearPlaylist();
        PlaylistManager manager = playlistManager;
        List<MediaTrack> radios = event.radios;
        List<MediaTrack> playlist = manager.getPlaylist();
        playlist.addAll(radios);
        manager.storage.putString("json", manager.gson.g(playlist));
        // The index is saved after the playlist is persisted, so it refers to the new list.
        playlistManager.saveCurrentIndex(event.position);
        // The bottom player is opened, or refreshed if it already exists.
        showPlayer();
    }

    @Override
    public void onResume() {
        super.onResume();

        BasePlayerFragment current = playerFragment;
        if (current != null) {
            // When the activity resumes, the existing fragment gets a fresh action listener bound
            // to this activity.
            current.loader = new ActionListener(this, 0);
        } else if (!playlistManager.getPlaylist().isEmpty()) {
            showPlayer();
        }

        // Runs only when the premium state changed while the activity was away, for example after
        // a purchase.
        if (premiumActive != premiumChecker.isPremium()) {
            premiumActive = premiumChecker.isPremium();

            final Handler handler = new Handler(Looper.getMainLooper());
            // A refresh is scheduled 500 ms later, after this pass has finished updating the UI.
            handler.postDelayed(new RefreshTask(this), 500L);

            // The tabs are rebuilt because the set of tabs and the starting page depend on premium
            // status.
            setupTabs();

            BottomPlayerFragment fragment = playerFragment;
            if (fragment != null) {
                fragment.updateVisibility();
            }

            if (premiumActive) {
                if (adsUtils != null) {
                    adsUtils.adsEnabled = false;
                }
                binding.icon.setVisibility(View.VISIBLE);
                showPremiumHeader((NavigationView) binding.navigation);
                ((AdView) binding.adView).setVisibility(View.GONE);
                ((NavigationView) binding.navigation).getMenu().findItem(R.id.itemPro).setVisible(false);
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();


        // If the playlist was cleared while the activity was stopped, the orphaned player fragment
        // is removed and its frame is hidden.
        if (playerFragment != null) {
            if (playlistManager.getCurrentItem() == null) {
                FragmentManager fm = o();
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fm);
                transaction.f(playerFragment);
                transaction.c();
                playerFragment = null;
                ((FrameLayout) binding.frame).setVisibility(View.GONE);
            }
        }

        // The event bus registration lasts from onStart to onStop, so click events are delivered
        // only while the activity is visible.
        se.b_2.b().j(this);
    }

    @Override
    public void onStop() {
        se.b_2.b().l(this);
        super.onStop();
    }

    /**
     * The second parameter is never used; it only gives this method a callback-compatible
     * signature.
     */
    public static void removePlayerFragment(MainActivity activity, Void success) {
        FragmentManager fm = activity.o();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fm);
        transaction.f(activity.playerFragment);
        transaction.c();
        activity.playerFragment = null;
        ((FrameLayout) activity.binding.frame).setVisibility(View.GONE);
    }

    public final void setupTabs() {
        // A new mediator and adapter are created on every call, so calling this again rebinds the
        // tabs from scratch.
        tabMediator = new TabLayoutMediator(
                (TabLayout) binding.tabLayout,
                (ViewPager2) binding.pager,
                new TabTitleProvider(tabSource));
        ((ViewPager2) binding.pager).setAdapter(new MainPagerAdapter(this, tabSource));
        tabMediator.a();
        // Users without premium start on page index 2 instead of 0.
        if (!premiumChecker.isPremium()) {
            ((ViewPager2) binding.pager).c(2, false);
        }
    }

    public final void showPremiumHeader(NavigationView navigation) {
        TextView tvTitle;

        // The header view is taken from the navigation view's internal header container at
        // position 0.
        View header = navigation.y.t.getChildAt(0);
        int id = R.id.rootLayout;
        LinearLayout rLayoutViews = (LinearLayout) c1.a_2.b(header, R.id.rootLayout);
        if (rLayoutViews != null) {
            id = R.id.subscriptionTextView;
            TextView tvSubscribedViews = (TextView) c1.a_2.b(header, R.id.subscriptionTextView);
            if (tvSubscribedViews != null) {
                id = R.id.tvName;
                tvTitle = (TextView) c1.a_2.b(header, R.id.tvName);
                if (tvTitle != null) {
                    NavHeaderViews binding = new NavHeaderViews((MaterialCardView) header, rLayoutViews, tvSubscribedViews, tvTitle);
                    // The label is set only when a purchase is actually present, not just because
                    // premium is flagged.
                    Purchase purchase = (Purchase) ad.a_2.c(premiumChecker.purchaseState).a;
                    if (purchase != null) {
                        ((TextView) binding.subscriptionTextView).setText(R.string.premium_user);
                    }
                    return;
                }
            }
        }
        String s = header.getResources().getResourceName(id);
        // This mirrors onCreate: the error names the first header view that could not be found.
        throw new NullPointerException("Missing required view with ID: ".concat(s));
    }

    public final void showPlayer() {
        // A new fragment is created only once; later calls refresh the existing one instead of
        // adding a duplicate.
        if (playerFragment == null) {
            ((FrameLayout) binding.frame).setVisibility(View.VISIBLE);
            Bundle arguments = new Bundle();
            BottomPlayerFragment fragment = new BottomPlayerFragment();
            fragment.m0(arguments);
            playerFragment = fragment;
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(o());
            transaction.e(R.id.playerFrame, playerFragment, null, 2);
            transaction.c();
        } else {
            playerFragment.refreshIfResumed();
        }
        // The listener is replaced on every call, so it is always tied to this activity.
        playerFragment.loader = new ActionListener(this, 1);
    }

    public final void setViewType(ViewTypeEvent.ViewType viewType) {
        // The enum name is stored as a string, so renaming an enum constant would make saved
        // preferences unreadable.
        viewTypePrefs.preferences.edit().putString("view_type", viewType.name()).apply();
        se.b_2.b().f(new ViewTypeEvent(viewType));
        updateViewToggle();
    }

    public final void updateViewToggle() {
        ViewTypeEvent.ViewType viewType = viewTypePrefs.getViewType();
        int active = c0.a_2.b(themeResolver.context, R.color.primaryColor);
        // Inactive icons use black at a reduced alpha of 100 out of 255.
        int inactive = e0.a_2.h(-16777216, 100);

        if (viewType == ViewTypeEvent.ViewType.GRID) {
            binding.avatar.setColorFilter(active);
            binding.playButton.setColorFilter(inactive);
        } else {

            binding.avatar.setColorFilter(inactive, PorterDuff.Mode.SRC_IN);
            binding.playButton.setColorFilter(active);
        }
    }
}
