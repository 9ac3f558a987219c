/*
 * Serves a prebuilt list of fragments to a pager, one per position.
 */
package com.brisania.radio.android.ui.walkthrough;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class WalkPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept by reference, not copied, so the caller's list is the source for both the count and the
     * pages.
     */
    private final List<Fragment> fragmentWalks;

    public WalkPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentWalks) {
        super(fm);
        this.fragmentWalks = fragmentWalks;
    }

    @Override
    public int getCount() {
        return fragmentWalks.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Valid positions run from 0 to getCount() - 1; any other position makes List.get throw
        // IndexOutOfBoundsException.
        return fragmentWalks.get(position);
    }

}
