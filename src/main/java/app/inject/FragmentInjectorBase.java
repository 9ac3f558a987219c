/*
 * Merges the inject interfaces for the track list, bottom player, purchase, overview, search,
 * editions and walkthrough page fragments into one abstract type. AppComponent.FragmentCImpl
 * extends it and supplies every one of those methods.
 */
package app.inject;

import channels.TrackListFragmentInjector;
import main.BottomPlayerFragmentInjector;
import overview.OverviewFragmentInjector;
import purchase.PurchaseFragmentInjector;
import app.search.SearchFragmentInjector;
import app.ui.EditionsFragmentInjector;
import app.ui.WalkthroughPageFragmentInjector;

public abstract class FragmentInjectorBase implements TrackListFragmentInjector, BottomPlayerFragmentInjector,
        PurchaseFragmentInjector, OverviewFragmentInjector, SearchFragmentInjector, EditionsFragmentInjector,
        WalkthroughPageFragmentInjector, cc.a_2 {
}
