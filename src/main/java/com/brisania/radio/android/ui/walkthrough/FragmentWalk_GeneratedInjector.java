/*
 * Declares the entry point that Hilt_FragmentWalk calls to inject a FragmentWalk.
 */
package com.brisania.radio.android.ui.walkthrough;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public interface FragmentWalk_GeneratedInjector {
  void injectFragmentWalk(FragmentWalk fragmentWalk);
}
