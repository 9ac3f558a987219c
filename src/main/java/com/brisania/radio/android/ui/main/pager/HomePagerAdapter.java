/*
 * Supplies a ViewPager2 with home-screen fragments. The page count and each page's fragment both
 * come from PageProvider, and the adapter keeps no pages itself, so every createFragment call asks
 * the provider again.
 */
package com.brisania.radio.android.ui.main.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class HomePagerAdapter extends FragmentStateAdapter {

    private final PageProvider pageProvider;

    public HomePagerAdapter(FragmentActivity fragmentActivity, PageProvider pageProvider) {
        super(fragmentActivity);
        this.pageProvider = pageProvider;
    }

    @Override
    public Fragment createFragment(int position) {
        return pageProvider.get(position).getFragment();
    }

    @Override
    public int getItemCount() {
        return pageProvider.count();
    }
}
