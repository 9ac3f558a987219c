/*
 * Declares one hook through which a component injects a RadiosFragment's fields.
 */
package com.brisania.radio.android.ui.hourly;

public interface RadiosFragment_GeneratedInjector {
  void injectRadiosFragment(RadiosFragment radiosFragment);
}
