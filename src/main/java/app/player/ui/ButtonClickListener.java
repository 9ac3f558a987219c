/*
 * One click listener class serves three MainActivity buttons, selected by kind. Kind 0 opens the
 * search dialog, kind 1 switches the view type to LIST, and any other value switches it to GRID.
 */
package app.player.ui;

import android.view.View;

import app.event.ViewTypeEvent;
import app.search.SearchFragment;

import com.brisania.radio.android.ui.main.MainActivity;

public final class ButtonClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public ButtonClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                // The "search" tag identifies this dialog within the activity's fragment manager.
                new SearchFragment().show(this.activity.getSupportFragmentManager(), "search");
                break;
            case 1:
                this.activity.changeViewType(ViewTypeEvent.ViewType.LIST);
                break;
            default:
                this.activity.changeViewType(ViewTypeEvent.ViewType.GRID);
                break;
        }
    }
}
