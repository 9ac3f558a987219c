/*
 * Adapter over ViewPager's page-change callbacks: scroll events are ignored and each selection
 * goes to the abstract onPageChange, so subclasses implement only that method.
 */
package com.brisania.radio.android.util.ui;

import androidx.viewpager.widget.ViewPager;

/**
 * Page change listener that only reports the selected page.
 */
public abstract class SimpleViewPagerListener implements ViewPager.OnPageChangeListener {

    public abstract void onPageChange(int position);

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        onPageChange(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
