/*
 * Declares the entry point that Hilt_WalkthroughActivity calls to inject a WalkthroughActivity.
 */
package com.brisania.radio.android.ui.walkthrough;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public interface WalkthroughActivity_GeneratedInjector {
  void injectWalkthroughActivity(WalkthroughActivity walkthroughActivity);
}
