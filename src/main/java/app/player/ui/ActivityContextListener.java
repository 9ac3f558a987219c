/*
 * Runs member injection for the main activity once a context becomes available. The injected flag
 * on the shared BaseActivity turns repeat calls into no-ops, and the component returned by e() is
 * cast to MainActivityInjector to call injectMain.
 */
package app.player.ui;

import android.content.Context;

import com.brisania.radio.android.ui.main.MainActivity;

public class ActivityContextListener implements c.b_2 {
    public final BaseActivity activity;

    public ActivityContextListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Context context) {
        BaseActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            MainActivityInjector entryPoint = (MainActivityInjector) activity.e();
            entryPoint.injectMain((MainActivity) activity);
        }
    }
}
