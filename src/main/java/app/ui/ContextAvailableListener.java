/*
 * Injects a walkthrough activity's members once a context is available, using the activity's
 * injected flag so repeated callbacks inject only once.
 */
package app.ui;

import android.content.Context;

import com.brisania.radio.android.ui.walkthrough.WalkthroughActivity;

public class ContextAvailableListener implements c.b_2 {
    public final InjectableActivity activity;

    public ContextAvailableListener(InjectableActivity createdActity) {
        activity = createdActity;
    }

    @Override
    public void a(Context context) {
        InjectableActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
             ((WalkthroughActivityInjector) activity.e()).inject((WalkthroughActivity) activity);
        }
    }
}
