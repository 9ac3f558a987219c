package app.player.ui;

import android.content.Context;

import app.ui.layout.LayoutComponent;

import com.brisania.radio.android.ui.main.MainActivity;

/**
 * Only context and i are passed to LayoutComponent; the activity argument is not kept.
 */
public class MenuItemListener extends LayoutComponent {
    public MenuItemListener(MainActivity activity, Context context, int i) {
        super(context, i);
    }
}
