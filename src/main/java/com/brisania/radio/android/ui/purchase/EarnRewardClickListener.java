/*
 * Routes a button click to one of two static handlers on EarnRewardActivity, chosen by the kind
 * fixed at construction, and passes them the activity and the clicked view.
 */
package com.brisania.radio.android.ui.purchase;

import android.view.View;

public final class EarnRewardClickListener implements View.OnClickListener {
    public final int kind;
    public final EarnRewardActivity activity;

    public EarnRewardClickListener(EarnRewardActivity earnRewardActivity, int kind) {
        this.kind = kind;
        this.activity = earnRewardActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        EarnRewardActivity earnRewardActivity = this.activity;
        // Only kind 0 selects the earn handler; every other value, negatives included, falls
        // through to the activate handler.
        switch (kind) {
            case 0:
                EarnRewardActivity.onEarnButtonClick(earnRewardActivity, view);
                return;
            default:
                EarnRewardActivity.onActivateButtonClick(earnRewardActivity, view);
                return;
        }
    }
}
