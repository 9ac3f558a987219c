/*
 * Adapts a Consumer callback to MainActivity: accept casts its argument to Void and passes it,
 * with the stored activity, to the static handleResult. The kind field is stored, but every value
 * takes the same branch.
 */
package app.player.ui;

import app.util.Consumer;

import com.brisania.radio.android.ui.main.MainActivity;

public final class ActionListener implements Consumer {
    public final MainActivity activity;
    public final int kind;

    public ActionListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            default:
                MainActivity.handleResult(this.activity, (Void) obj);
        }
    }
}
