/*
 * Declares the single entry point that Hilt_EditionFragment calls, through its component, to
 * inject an EditionFragment.
 */
package com.brisania.radio.android.ui.walkthrough;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public interface EditionFragment_GeneratedInjector {
  void injectEditionFragment(EditionFragment editionFragment);
}
