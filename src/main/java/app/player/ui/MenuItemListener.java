package app.player.ui;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.brisania.radio.android.ui.main.MainActivity;

/**
 * Only context and i are passed to DividerItemDecoration; the activity argument is not kept.
 */
public class MenuItemListener extends DividerItemDecoration {
    public MenuItemListener(MainActivity activity, Context context, int i) {
        super(context, i);
    }
}
