/*
 * Declares the single call that injects dependencies into an App instance.
 */
package com.brisania.radio.android;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
