/*
 * Drives the reward screen under Robolectric. One test starts from zero points and shows the
 * failure dialog for an ad request. It then grants a point by calling the rewarded-video callback
 * directly, spends that point, and checks the counter, the status text, the dialog message and the
 * expiry of the free subscription. The other test writes an eight-day-old start time into the
 * subscription storage and checks that the screen reports no active subscription.
 */
package com.brisania.radio.android.ui.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import com.brisania.radio.android.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import host.Host;

@RunWith(RobolectricTestRunner.class)
public class EarnRewardActivityTest {
    /**
     * Reads the text of one of the activity's TextViews; if the id names some other kind of view,
     * the cast throws and the test fails.
     */
    private static String shown(EarnRewardActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the message text of the most recently created dialog, so it must run after Host.settle
     * has let the dialog posted by a click appear.
     */
    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void theAdButtonReportsNoAdAndAnEarnedPointActivatesEightDaysOfPro() {
        EarnRewardActivity activity = Robolectric.buildActivity(EarnRewardActivity.class).setup().get();
        assertEquals("0", shown(activity, R.id.rewardTextView));
        assertEquals(activity.getString(R.string.free_sub_not_active), shown(activity, R.id.statusTextView));
        assertFalse(activity.findViewById(R.id.activateButton).isEnabled());

        // The test expects this tap to end in the failure dialog rather than in a shown ad.
        activity.findViewById(R.id.relicButton).performClick();
        Host.settle(100);
        assertEquals(activity.getString(R.string.rewarded_ad_failed), dialogMessage());

        // Calls the reward callback as a fully watched video would; the counter then reads 1,
        // which is what lets the activate button do anything.
        activity.onRewardedVideoClosed(true);
        assertEquals("1", shown(activity, R.id.rewardTextView));
        // Taken before the click, so expiringTime() minus this is never less than the period
        // granted at the click.
        long before = System.currentTimeMillis();
        activity.findViewById(R.id.activateButton).performClick();
        Host.settle(100);
        assertEquals(activity.getString(R.string.free_sub_success), dialogMessage());
        assertEquals("0", shown(activity, R.id.rewardTextView));
        assertTrue(activity.freeSubManager.isSubscribed());
        // toDays truncates, so the extra second keeps a span just short of eight whole days from
        // reading as 7; e.g. 8 days minus 200 ms plus 1000 ms is 8 days and 800 ms, which gives 8.
        long days = TimeUnit.MILLISECONDS.toDays(activity.freeSubManager.expiringTime() - before + 1000);
        assertEquals(8, days);
        assertTrue(shown(activity, R.id.statusTextView).startsWith("Free subscription active."));
    }

    @Test
    public void aFreeSubscriptionTakenEightDaysAgoHasEnded() {
        // Written before the activity is built, because the screen reads the subscription state
        // when it is created.
        Host.app().getSharedPreferences("com.example.radioapp.sub.storage", Context.MODE_PRIVATE).edit()
                .putLong("sub_time", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8)).commit();
        EarnRewardActivity activity = Robolectric.buildActivity(EarnRewardActivity.class).setup().get();
        assertFalse(activity.freeSubManager.isSubscribed());
        assertEquals(activity.getString(R.string.free_sub_not_active), shown(activity, R.id.statusTextView));
    }
}
