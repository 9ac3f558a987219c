/*
 * Creates the service's dependency component lazily with double-checked locking. In onCreate it
 * injects this instance as a PlayerService once, before the base Service setup runs.
 */
package app.player;

import android.app.Service;

import com.brisania.radio.android.player.PlayerService;

import components.ComponentHolder;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class PlayerServiceBase extends Service implements ComponentHolder {

    /**
     * volatile, so the unlocked null check sees a fully built manager.
     */
    public volatile ServiceComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The injected flag makes injection happen only once, even if onCreate runs again on the
        // same instance.
        if (!injected) {
            injected = true;
            ((ServiceInjector)generatedComponent()).inject( (PlayerService) this);
        }
        super.onCreate();
    }

}
