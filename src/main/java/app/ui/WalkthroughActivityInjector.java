/*
 * Declares the inject call that ContextAvailableListener uses for a WalkthroughActivity.
 */
package app.ui;

import com.brisania.radio.android.ui.walkthrough.WalkthroughActivity;

public interface WalkthroughActivityInjector {

	void inject(WalkthroughActivity walkthroughActivity);
}
