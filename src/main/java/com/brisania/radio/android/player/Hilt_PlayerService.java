/*
 * Supplies Dagger Hilt injection for PlayerService. A lazily built ServiceComponentManager yields
 * the component, which is cast to PlayerService_GeneratedInjector and injects the service once
 * when onCreate runs, before Service.onCreate.
 */
package com.brisania.radio.android.player;

import android.app.Service;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

abstract class Hilt_PlayerService extends Service implements GeneratedComponentManager {

    private volatile ServiceComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    public Hilt_PlayerService() {
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    public void inject() {
        // The flag turns repeated calls into no-ops, so fields are injected only once per service
        // instance.
        if (!injected) {
            injected = true;
            ((PlayerService_GeneratedInjector) generatedComponent()).injectPlayerService(((PlayerService) this));
        }
    }

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }

    public final ServiceComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock makes sure only one manager is created.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
