/*
 * Lets MainActivity pass its own handlers as Void consumers, picking the handler by action code
 * when a signal arrives.
 */
package com.brisania.radio.android.ui.main;

import androidx.core.util.Consumer;

public final class MainActivityVoidConsumer implements Consumer<Void> {
    public final MainActivity activity;
    public final int action;

    public MainActivityVoidConsumer(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void accept(Void obj) {
        int i = this.action;
        MainActivity activity = this.activity;
        // Code 0 runs the Go Pro shown handler and 1 selects the first page; code 2 and every
        // other value close the bottom player, and the Void argument is only passed through.
        switch (i) {
            case 0:
                MainActivity.onGoProShown(activity, (Void) obj);
                return;
            case 1:
                MainActivity.selectFirstPage(activity, (Void) obj);
                return;
            case 2:
                MainActivity.closeBottomPlayer(activity, (Void) obj);
                return;
            default:
                MainActivity.closeBottomPlayer(activity, (Void) obj);
                return;
        }
    }
}
