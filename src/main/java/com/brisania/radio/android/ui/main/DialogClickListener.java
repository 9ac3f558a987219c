package com.brisania.radio.android.ui.main;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.facebook.login.i_2;
import com.facebook.login.q_2;

/**
 * For action 0 the target must be a Context; any other action expects an i_2 instance.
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
                PlayerDelegate.onErrorDialogClick((Context) target, dialogInterface, which);
                return;
            default: {
                i_2 loginFragment = (i_2) target;
                int l = i_2.l;
                oc.a_2.q(loginFragment, "this$0");
                // rebuild the dialog content and resume any pending request
                View view = loginFragment.i(false);
                // The content view is replaced only when a dialog exists. A pending request is
                // resumed only when one has been recorded.
                Dialog dialog = loginFragment.getDialog();
                if (dialog != null) {
                    dialog.setContentView(view);
                }
                q_2 pending = loginFragment.k;
                if (pending != null) {
                    loginFragment.p(pending);
                }
                return;
            }
        }
    }
}
