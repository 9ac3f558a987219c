/*
 * Declares the single hook that HiltBaseApplication.onCreate calls on the application component.
 */
package app.inject;

import com.brisania.radio.android.App;

public interface AppInjector {

    void injectApp(App app);
}
