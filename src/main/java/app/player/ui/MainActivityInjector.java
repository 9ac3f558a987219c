/*
 * The entry point that ActivityContextListener casts the activity's component to, in order to
 * inject MainActivity's members.
 */
package app.player.ui;

import com.brisania.radio.android.ui.main.MainActivity;

public interface MainActivityInjector {
    void injectMain(MainActivity activity);
}
