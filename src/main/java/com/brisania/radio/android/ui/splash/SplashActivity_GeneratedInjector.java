/*
 * Component method that Hilt_SplashActivity.inject casts to and calls.
 */
package com.brisania.radio.android.ui.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
