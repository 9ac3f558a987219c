/*
 * Lets Hilt_SearchFragment.inject hand SearchFragment to its component.
 */
package com.brisania.radio.android.ui.search;

public interface SearchFragment_GeneratedInjector {
    void injectSearchFragment(SearchFragment searchFragment);
}
