/*
 * Routes taps on the player fragment's controls to the matching static handler on
 * BasePlayerFragment, choosing it by an action code fixed at construction, so one listener class
 * serves several buttons.
 */
package com.brisania.radio.android.ui.main;

import android.view.View;

public final class BasePlayerClickListener implements View.OnClickListener {
    public final int action;
    public final BasePlayerFragment fragment;

    public BasePlayerClickListener(BasePlayerFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        BasePlayerFragment fragment = this.fragment;
        // Codes 0 to 4 map to play toggle, rewind 30 s, forward 30 s, skip previous and skip
        // forward; any other code, such as 5 or -1, falls to the sleep handler.
        switch (i) {
            case 0:
                BasePlayerFragment.onTogglePlayClick(fragment, view);
                return;
            case 1:
                BasePlayerFragment.onRewind30SecClick(fragment, view);
                return;
            case 2:
                BasePlayerFragment.onForward30SecClick(fragment, view);
                return;
            case 3:
                BasePlayerFragment.onSkipPreviousClick(fragment, view);
                return;
            case 4:
                BasePlayerFragment.onSkipForwardClick(fragment, view);
                return;
            default:
                BasePlayerFragment.onSleepClick(fragment, view);
                return;
        }
    }
}
