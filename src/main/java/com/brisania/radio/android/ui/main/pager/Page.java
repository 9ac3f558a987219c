package com.brisania.radio.android.ui.main.pager;

import androidx.fragment.app.Fragment;

/**
 * One home pager position: the fragment shown there and its tab title.
 */
public class Page {

    private final Fragment fragment;
    private final String title;

    public Page(Fragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getTitle() {
        return title;
    }
}
