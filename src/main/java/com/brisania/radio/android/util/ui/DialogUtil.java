/*
 * Static helpers that build and show a Material alert dialog with a message, an optional title and
 * an OK button that only closes it.
 */
package com.brisania.radio.android.util.ui;

import android.content.Context;

import com.brisania.radio.android.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Message dialogs with a single OK button.
 */
public final class DialogUtil {

    /**
     * Private, so the class is used only through its static methods.
     */
    private DialogUtil() {
    }

    /**
     * A bad resource id throws from getString before any dialog is built.
     */
    public static void showOk(Context context, int messageRes) {
        showOk(context, context.getString(messageRes));
    }

    public static void showOk(Context context, String message) {
        new MaterialAlertDialogBuilder(context)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    /**
     * The message is the string messageRes formatted with formatArgs.
     */
    public static void showOk(Context context, int titleRes, int messageRes, Object[] formatArgs) {
        new MaterialAlertDialogBuilder(context)
                .setTitle(titleRes)
                .setMessage(context.getString(messageRes, formatArgs))
                .setPositiveButton(R.string.ok, null)
                .show();
    }
}
