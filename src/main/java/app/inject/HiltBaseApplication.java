/*
 * Application base that owns the component manager and injects the app before normal startup. Its
 * onCreate fetches the component with componentManager.e(), casts it to AppInjector and calls
 * injectApp before super.onCreate.
 */
package app.inject;

import android.app.Application;

import com.brisania.radio.android.App;

public abstract class HiltBaseApplication extends Application implements cc.b_2 {

    public final dagger.hilt.android.internal.managers.d_2 componentManager =
            new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {
            });

    @Override
    public final Object e() {
        return componentManager.e();
    }

    @Override
    public void onCreate() {
        // This cast throws ClassCastException unless the running instance is an App.
        App app = (App) this;
        AppInjector injector = (AppInjector) componentManager.e();
        injector.injectApp(app);
        super.onCreate();
    }
}
