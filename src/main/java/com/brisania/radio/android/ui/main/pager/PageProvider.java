/*
 * Decides which fragment and tab title go at each of the six home pager positions, with a
 * different layout when the user is premium. HomePagerAdapter calls get for fragments and count
 * for the page total, while mediatorStrategy gives TabLayoutMediator a callback that calls get
 * again only to read titles. Every call builds a new Page and fragment, and the premium check runs
 * at call time, so titles and fragments reflect the state at the moment each is requested.
 */
package com.brisania.radio.android.ui.main.pager;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.brisania.radio.android.R;
import com.brisania.radio.android.helper.PremiumHelper;
import com.brisania.radio.android.ui.hourly.RadiosFragment;
import com.brisania.radio.android.ui.purchase.PurchaseFragment;
import com.brisania.radio.android.util.Prefs;
import com.brisania.radio.api.util.bean.RadioType;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class PageProvider {

    private final PremiumHelper premiumHelper;
    private final Context context;
    private final Prefs prefs;

    public PageProvider(PremiumHelper premiumHelper, Context context, Prefs prefs) {
        this.premiumHelper = premiumHelper;
        this.context = context;
        this.prefs = prefs;
    }

    public TabLayoutMediator.TabConfigurationStrategy mediatorStrategy() {
        return (tab, position) -> setTabTitle(tab, position);
    }

    /**
     * Fixed at six to match positions 0 through 5 handled in nonPremiumPage; adding a tab needs a
     * new case there as well.
     */
    public int count() {
        return 6;
    }

    public Page get(int position) {

        return premiumHelper.isPremium() ? premiumPage(position) : nonPremiumPage(position);
    }

    private void setTabTitle(TabLayout.Tab tab, int position) {
        Page page = get(position);
        String title = page.getTitle();

        tab.setText(title);
    }

    /**
     * Premium users see the mix radio at position 0 instead of the upgrade page; positions 1 to 5
     * are shared with the free layout.
     */
    private Page premiumPage(int position) {

        switch (position) {

            case 0:
                return new Page(RadiosFragment.newInstance(RadioType.MIX), getString(R.string.playmix_tab));

            default:
                return nonPremiumPage(position);
        }
    }

    /**
     * Free layout: 0 upgrade, 1 live, 2 editions, 3 hourly, 4 shows, 5 shorts. The default case is
     * reached only for positions outside 0 to 5 and yields a blank fragment with an empty title.
     */
    private Page nonPremiumPage(int position) {

        switch (position) {

            case 1:
                RadiosFragment fragment = RadiosFragment.newInstance(RadioType.LIVE);
                return new Page(fragment, getString(R.string.live_tab));

            case 5:
                RadiosFragment shortsFragment = RadiosFragment.newInstance(RadioType.SHORTS);
                return new Page(shortsFragment, getString(R.string.shorts_tab));

            case 0:

                PurchaseFragment purchaseFragment = new PurchaseFragment();
                return new Page(purchaseFragment, getString(R.string.upgrade_to_pro));

            case 2:
                RadiosFragment editionFragment = RadiosFragment.newInstance(RadioType.EDITIONS);
                // 에디션이 없으면 기본 탭 이름을 사용합니다.
                String editionTitle = prefs.getEdition().map(String::valueOf).value;
                String editionTab = editionTitle != null ? editionTitle : getString(R.string.edition_tab);
                return new Page(editionFragment, editionTab);

            case 3:
                RadiosFragment hourlyFragment = RadiosFragment.newInstance(RadioType.HOURLY);
                return new Page(hourlyFragment, getString(R.string.hourly_tab));

            case 4:
                RadiosFragment showsFragment = RadiosFragment.newInstance(RadioType.SHOWS);
                return new Page(showsFragment, getString(R.string.shows_tab));

            default:
                return new Page(new Fragment(), "");
        }
    }

    private String getString(int stringId, Object... formatArgs) {
        return context.getString(stringId, formatArgs);
    }

}
