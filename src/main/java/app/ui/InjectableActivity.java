/*
 * Lazily creates one Hilt activity component manager per activity. The constructor registers a
 * ContextAvailableListener, which later uses e() to inject this activity once.
 */
package app.ui;

import app.ui.common.BaseActivity;

/**
 * A base class for activities that injects its members.
 */
public abstract class InjectableActivity extends BaseActivity implements cc.b_2 {
    /**
     * Set by ContextAvailableListener just before it injects.
     */
    public boolean injected = false;

    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentManagerLock = new Object();


    public InjectableActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }


    @Override
    public final Object e() {
        if (this.componentManager == null) {
            // The volatile field and the lock together ensure that only one manager is ever
            // created, even if several threads call e concurrently.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.e();
    }
}
