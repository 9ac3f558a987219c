package com.brisania.radio.android.ui.main;

/**
 * Hilt_MainActivity.inject() casts the generated component to this type to fill MainActivity's
 * fields.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
