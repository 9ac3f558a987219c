/*
 * Component method that Hilt_ConsentActivity.inject casts to and calls.
 */
package com.brisania.radio.android.ui.splash;

public interface ConsentActivity_GeneratedInjector {
  void injectConsentActivity(ConsentActivity consentActivity);
}
