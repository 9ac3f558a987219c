/*
 * Routes a view click to one of three static handlers, chosen by the integer kind fixed at
 * construction, so one listener class can serve several call sites. The stored target and argument
 * are cast to whatever types that handler expects.
 */
package com.brisania.radio.android.ui.hourly;

import android.view.View;

import androidx.core.util.Consumer;

import com.brisania.radio.android.ui.widget.dialog.GoProDialog;
import com.brisania.radio.api.domain.Radio;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ClickDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        // 0 calls the grid holder's favorite handler and 1 the linear holder's; any other value
        // goes to the dialog's timer handler. A target or argument of the wrong type throws
        // ClassCastException here at click time, not when the listener is built.
        switch (kind) {
            case 0:
                GridRadioViewHolder.onFavoriteClick((GridRadioViewHolder) target, (Radio) argument, view);
                return;
            case 1:
                RadioLinearViewHolder.onFavoriteClick((RadioLinearViewHolder) target, (Radio) argument, view);
                return;
            default:
                GoProDialog.onStartTimerClick((GoProDialog) target, (Consumer<Void>) argument, view);
                return;
        }
    }
}
