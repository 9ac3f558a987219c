/*
 * Callback invoked with the chosen Edition. It detaches and reattaches the activity's tab mediator
 * so the tabs are rebuilt, then passes an EditionChangeEvent for that edition to f on se.b_2.b().
 */
package app.player.ui;

import app.callback.Callback;
import app.event.EditionChangeEvent;
import app.radio.model.Edition;

import com.brisania.radio.android.ui.main.MainActivity;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Objects;

public final class LayoutModeSubscriber implements Callback {
    /**
     * Typed Object, but the only constructor sets it to a MainActivity, and accept casts it back.
     */
    public final Object activity;

    public LayoutModeSubscriber(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void accept(Object obj) {
        MainActivity mainActivity = (MainActivity) this.activity;
        Edition edition = (Edition) obj;
        TabLayoutMediator tabLayoutMediator = mainActivity.tabMediator;
        // Throws a NullPointerException if tabMediator has not been created yet.
        Objects.requireNonNull(tabLayoutMediator);
        tabLayoutMediator.detach();
        mainActivity.tabMediator.attach();
        se.b_2.b().f(new EditionChangeEvent(edition));
    }
}
