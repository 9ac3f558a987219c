/*
 * Shows a pro-upgrade prompt whose button leads to purchase; constructing it immediately runs the
 * search-cancel callback, and the button listener is built from this dialog and the purchase
 * callback.
 */
package com.brisania.radio.android.ui.widget.dialog;

import android.view.LayoutInflater;
import android.view.View;

import androidx.core.util.Consumer;

import com.brisania.radio.android.base.BaseActivity;
import com.brisania.radio.android.databinding.DailogGoProBinding;
import com.brisania.radio.android.ui.hourly.ClickDispatcher;

public class GoProDialog extends BaseDialog {

    public GoProDialog(BaseActivity activity, Consumer<Void> onSearchCancelled, Consumer<Void> openPurchase) {
        super(activity);

        DailogGoProBinding binding = DailogGoProBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());

        // Runs once with null during construction, before the dialog is shown.
        onSearchCancelled.accept(null);

        binding.startTimerButton.setOnClickListener(new ClickDispatcher(2, this, openPurchase));
    }

    /**
     * Dismisses first so the dialog is closed before the purchase callback runs.
     */
    public static void onStartTimerClick(GoProDialog dialog, Consumer<Void> openPurchase, View v) {
        dialog.dismiss();
        openPurchase.accept(null);
    }
}
