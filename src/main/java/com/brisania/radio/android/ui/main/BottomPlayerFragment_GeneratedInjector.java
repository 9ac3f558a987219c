/*
 * Injection entry point that Hilt_BottomPlayerFragment casts its component to.
 */
package com.brisania.radio.android.ui.main;

public interface BottomPlayerFragment_GeneratedInjector {
  void injectBottomPlayerFragment(BottomPlayerFragment bottomPlayerFragment);
}
