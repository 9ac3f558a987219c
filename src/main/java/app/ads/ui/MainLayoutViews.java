/*
 * Holds the widgets of one of two screen layouts under a single set of field names. The Object
 * fields hold different widget types depending on the constructor, so code that reads them has to
 * know which layout was used. container, title, avatar, playButton and icon hold the same kinds of
 * view in both.
 */
package app.ads.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

public final class MainLayoutViews {
   public final Object adView;
   public final Object appBar;
   public final ImageView avatar;
   public final LinearLayout container;
   public final Object drawer;
   public final Object drawerLayout;
   public final ImageView icon;
   public final Object navigation;
   public final ImageView playButton;
   public final Object frame;
   public final Object pager;
   public final Object tabs;
   public final Object toolbar;
   public final TextView title;

   /**
    * Drawer layout: a DrawerLayout root, an ad view, app bar, navigation, tabs, toolbar and a
    * ViewPager2, with a second DrawerLayout in drawerLayout.
    */
   public MainLayoutViews(DrawerLayout drawer, AdView adView, AppBarLayout appBar, LinearLayout container, ImageView avatar, ImageView playButton, DrawerLayout drawerLayout, NavigationView navigation, FrameLayout frame, ImageView icon, TabLayout tabs, TextView title, Toolbar toolbar, ViewPager2 pager) {
      this.drawer = drawer;
      this.adView = adView;
      this.appBar = appBar;
      this.container = container;
      this.avatar = avatar;
      this.playButton = playButton;
      this.drawerLayout = drawerLayout;
      this.navigation = navigation;
      this.frame = frame;
      this.icon = icon;
      this.tabs = tabs;
      this.title = title;
      this.toolbar = toolbar;
      this.pager = pager;
   }

   /**
    * In this layout the field names do not describe the contents: drawer holds a ProgressBar,
    * drawerLayout a SeekBar, adView a plain View, tabs and toolbar TextViews, and appBar,
    * navigation, frame and pager ImageViews.
    */
   public MainLayoutViews(LinearLayout container, TextView title, ImageView avatar, ProgressBar drawer, ImageView playButton, ImageView icon, SeekBar drawerLayout, View adView, ImageView appBar, ImageView navigation, ImageView frame, TextView tabs, TextView toolbar, ImageView pager) {
      this.container = container;
      this.title = title;
      this.avatar = avatar;
      this.drawer = drawer;
      this.playButton = playButton;
      this.icon = icon;
      this.drawerLayout = drawerLayout;
      this.adView = adView;
      this.appBar = appBar;
      this.navigation = navigation;
      this.frame = frame;
      this.tabs = tabs;
      this.toolbar = toolbar;
      this.pager = pager;
   }
}
