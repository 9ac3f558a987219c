/*
 * Dispatches a dialog button click to a handler chosen by an action code, passing the stored
 * target along.
 */
package com.brisania.radio.android.ui.main;

import android.content.Context;
import android.content.DialogInterface;

/**
 * For action 0 the target must be a Context; any other action does nothing.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;

    public DialogClickListener(Object object, int i) {
        this.action = i;
        this.target = object;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int i = this.action;
        Object target = this.target;
        switch (i) {
            case 0:
                // Casts the target to Context for the error dialog's handler, which dismisses the
                // dialog and broadcasts a stop request; the pressed button index is forwarded as
                // is.
                PlayerDelegate.onErrorDialogClick((Context) target, dialogInterface, which);
                return;
        }
    }
}
