/*
 * Lets a free user earn points by watching rewarded video ads and then spend them to activate a
 * free subscription. The earn button shows a progress spinner, registers this activity for ad
 * callbacks and asks the ad SDK to show a rewarded video; closing the video awards a point through
 * FreeSubManager and refreshes the counters. The activate button asks FreeSubManager to subscribe
 * and reports the result in a dialog. freeSubManager and the inherited style must be injected
 * before onCreate reaches updateCountText, and the callbacks are cleared in onDestroy.
 */
package com.brisania.radio.android.ui.purchase;

import android.os.Bundle;
import android.view.View;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.RewardedVideoCallbacks;
import com.brisania.radio.android.R;
import com.brisania.radio.android.databinding.ActivityEarnRewardBinding;
import com.brisania.radio.android.util.FreeSubManager;
import com.brisania.radio.android.util.ui.DialogUtil;

import java.util.concurrent.TimeUnit;

public class EarnRewardActivity extends Hilt_EarnRewardActivity implements RewardedVideoCallbacks {

    FreeSubManager freeSubManager;
    private ActivityEarnRewardBinding binding;

    static void onEarnButtonClick(EarnRewardActivity activity, View view) {
        activity.onEarnButtonClicked(view);
    }

    static void onActivateButtonClick(EarnRewardActivity activity, View view) {
        activity.onActivateButtonClicked(view);
    }

    private void onEarnButtonClicked(View view) {
        showAd();
    }

    private void onActivateButtonClicked(View view) {
        activateSub();
    }

    /**
     * doSubscribe reports success as a boolean; the counters are redrawn only on success, and on
     * failure only the error dialog appears.
     */
    private void activateSub() {
        if (freeSubManager.doSubscribe()) {
            updateCountText();
            DialogUtil.showOk(this, R.string.free_sub_success);
        } else {
            DialogUtil.showOk(this, R.string.failed_free_sub);
        }
    }

    private void showAd() {

        // The progress indicator is hidden again only in the loaded, failed-to-load and show-failed
        // callbacks.
        binding.earnButton.showProgress();
        Appodeal.setRewardedVideoCallbacks(this);
        Appodeal.show(this, Appodeal.REWARDED_VIDEO);
    }

    /**
     * toDays truncates. 23 hours left gives 0 and reads as today, 36 hours gives 1 and reads as
     * tomorrow, and 80 hours gives 3 and uses the day-count string.
     */
    private String subExpiresIn() {

        long expiresAt = freeSubManager.expiringTime();
        long diffInDays = TimeUnit.MILLISECONDS.toDays(expiresAt - System.currentTimeMillis());

        if (diffInDays == 0) {
            return getString(R.string.sub_expire_today);
        } else if (diffInDays == 1) {
            return getString(R.string.sub_expire_tomorrow);
        }

        return getString(R.string.sub_expire_in_days, diffInDays);
    }

    /**
     * Colours and button state follow two separate checks. canSubscribe drives the points text
     * colour and whether activation is allowed, while isSubscribed drives the status line and its
     * expiry text.
     */
    private void updateCountText() {
        binding.rewardTextView.setText(String.valueOf(freeSubManager.getPoints()));

        if (freeSubManager.canSubscribe()) {

            binding.rewardTextView.setTextColor(style.getPaidColor());
            binding.activateButton.setEnabled(true);

        } else {
            binding.rewardTextView.setTextColor(style.getCancelledColor());
            binding.activateButton.setEnabled(false);
        }

        if (freeSubManager.isSubscribed()) {
            binding.statusTextView.setText(getString(R.string.free_sub_active, subExpiresIn()));
            binding.statusTextView.setTextColor(style.getPaidColor());

        } else {
            binding.statusTextView.setText(R.string.free_sub_not_active);
            binding.statusTextView.setTextColor(style.getCancelledColor());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityEarnRewardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        appBarLayout.setLiftable(true);

        updateCountText();

        binding.earnButton.setOnClickListener(new EarnRewardClickListener(this, 0));
        binding.activateButton.setOnClickListener(new EarnRewardClickListener(this, 1));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters this activity as the callback target before releasing rewarded video
        // resources, so later SDK events are not routed here.
        Appodeal.setRewardedVideoCallbacks(null);
        Appodeal.destroy(Appodeal.REWARDED_VIDEO);
    }

    @Override
    public void onRewardedVideoLoaded(boolean b) {
        binding.earnButton.hideProgress();
    }

    @Override
    public void onRewardedVideoFailedToLoad() {
        binding.earnButton.hideProgress();
        DialogUtil.showOk(this, R.string.rewarded_ad_failed);
    }

    @Override
    public void onRewardedVideoShown() {

    }

    @Override
    public void onRewardedVideoShowFailed() {
        binding.earnButton.hideProgress();
        DialogUtil.showOk(this, R.string.rewarded_ad_failed);
    }

    @Override
    public void onRewardedVideoFinished(double v, String s) {

    }

    @Override
    public void onRewardedVideoClosed(boolean finished) {

        // Awards one point on each close regardless of the finished flag, then redraws the points
        // and subscription state.
        freeSubManager.earnedAPoint();
        updateCountText();
    }

    @Override
    public void onRewardedVideoExpired() {

    }

    @Override
    public void onRewardedVideoClicked() {

    }
}
