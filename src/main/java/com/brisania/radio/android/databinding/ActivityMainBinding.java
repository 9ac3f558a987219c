/*
 * Binds the fourteen child views of the activity_main layout, plus its DrawerLayout root, to typed
 * fields. The children include an ad banner, the app bar with toolbar and tabs, a ViewPager2, a
 * navigation view, a player frame and the grid and list view-type buttons. Both inflate overloads
 * finish in bind, which resolves each child by ID in alphabetical order of field name. bind throws
 * on the first child it cannot find, so a returned binding never holds a null field. The root
 * itself must be a DrawerLayout.
 */
package com.brisania.radio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.appodeal.ads.BannerView;
import com.brisania.radio.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding {

  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BannerView adView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView buttonGridView;

  @NonNull
  public final ImageView buttonListView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final FrameLayout playerFrame;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final MaterialCardView viewTypeCard;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull BannerView adView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout bottomLayout,
      @NonNull ImageView buttonGridView, @NonNull ImageView buttonListView,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navView,
      @NonNull FrameLayout playerFrame, @NonNull ImageView searchButton,
      @NonNull TabLayout tabLayout, @NonNull TextView titleTextView, @NonNull Toolbar toolbar,
      @NonNull ViewPager2 viewPager, @NonNull MaterialCardView viewTypeCard) {
    this.rootView = rootView;
    this.adView = adView;
    this.appBar = appBar;
    this.bottomLayout = bottomLayout;
    this.buttonGridView = buttonGridView;
    this.buttonListView = buttonListView;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
    this.playerFrame = playerFrame;
    this.searchButton = searchButton;
    this.tabLayout = tabLayout;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.viewTypeCard = viewTypeCard;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params, and the false argument keeps the inflater from
    // attaching. Attaching happens in the next step instead.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id, so a break carries the missing view's ID out of this
    // block for the error message. The lookups run in alphabetical order of field name, so when
    // both adView and toolbar are absent, adView is the one reported.
    missingId: {
      id = R.id.adView;
      BannerView adView = (BannerView) ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.buttonGridView;
      ImageView buttonGridView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonGridView == null) {
        break missingId;
      }

      id = R.id.buttonListView;
      ImageView buttonListView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonListView == null) {
        break missingId;
      }

      // The drawer is the root view itself, so this step has no lookup and cannot break out of the
      // block. Only the cast can fail, with a ClassCastException, if the root is some other type.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.navView;
      NavigationView navView = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.playerFrame;
      FrameLayout playerFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (playerFrame == null) {
        break missingId;
      }

      id = R.id.searchButton;
      ImageView searchButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewTypeCard;
      MaterialCardView viewTypeCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (viewTypeCard == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The root is cast again for the rootView
      // field, and drawerLayout is passed as the same object.
      return new ActivityMainBinding((DrawerLayout) rootView, adView, appBar, bottomLayout,
          buttonGridView, buttonListView, drawerLayout, navView, playerFrame, searchButton,
          tabLayout, titleTextView, toolbar, viewPager, viewTypeCard);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    // getResourceName gives its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
