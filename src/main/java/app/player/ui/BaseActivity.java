/*
 * Registers an ActivityContextListener at construction so that injection runs once a context
 * arrives. It also builds its Hilt component manager lazily in e(), using double-checked locking
 * on componentLock.
 */
package app.player.ui;

import app.ui.common.BaseThemeActivity;

public abstract class BaseActivity extends BaseThemeActivity implements cc.b_2 {
    /**
     * Declared volatile so that the double-checked null test in e() sees a fully constructed
     * manager written by another thread.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseActivity() {
        l(new ActivityContextListener(this));
    }

    @Override
    public final Object e() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.e();
    }
}
