/*
 * Handles the error dialog's button: it dismisses the dialog, then broadcasts a "stop_player"
 * intent from the stored context, so receivers registered for that action can react.
 */
package app.player.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

public final class ErrorDialogListener implements DialogInterface.OnClickListener {
    public final Context context;

    public ErrorDialogListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Context context = this.context;
        dialogInterface.dismiss();
        context.sendBroadcast(new Intent("stop_player"));
    }
}
