/*
 * Declares the inject call that InjectableWalkthroughFragment uses for a WalkthroughPageFragment.
 */
package app.ui;

public interface WalkthroughPageFragmentInjector {

	void inject(WalkthroughPageFragment walkthroughPageFragment);
}
