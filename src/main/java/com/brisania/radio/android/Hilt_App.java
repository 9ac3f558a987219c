/*
 * Base Application that owns the singleton injection component and injects App once, before the
 * body of App's own onCreate runs. The component manager holds a supplier that builds SingletonC
 * with an ApplicationContextModule wrapping this application. generatedComponent() returns the
 * manager's component.
 */
package com.brisania.radio.android;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

abstract class Hilt_App extends Application implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerApp_HiltComponents_SingletonC.builder()
              .applicationContextModule(new ApplicationContextModule(Hilt_App.this))
              .build();
        }
      });

  private boolean injected = false;

  public Hilt_App() {
  }

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  public void hiltInternalInject() {
    // The flag turns repeat calls into no-ops, so injectApp runs at most once per instance.
    if (!injected) {
      injected = true;
      ((App_GeneratedInjector) generatedComponent()).injectApp((App) this);
    }
  }

  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so App.onCreate, which calls this method first,
    // already sees injected fields.
    hiltInternalInject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
