package com.brisania.radio.android.ui.main;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.i4_2;
import androidx.drawerlayout.widget.DrawerLayout;

import ca.g_2;
import ca.i_2;
import ca.j_2;

import com.brisania.radio.android.R;
import com.brisania.radio.android.base.CloseableActivity;
import com.brisania.radio.android.ui.purchase.EarnRewardActivity;
import com.brisania.radio.android.ui.widget.HelpInfoDialog;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import app.tasks.s0_2;

import o8.n_2;

import app.task.o_2;

import z9.c_2;

import java.util.ArrayList;

import h9.a_2;

/**
 * Handles navigation drawer clicks for MainActivity: the start drawer is closed first, and the
 * chosen item is acted on shortly after.
 */
public class NavigationViewDelegate implements a_2 {
	private static final String TAG = NavigationViewDelegate.class.getSimpleName();

	private final MainActivity activity;
	private final DrawerLayout drawerLayout;

	public NavigationViewDelegate(MainActivity activity, DrawerLayout drawerLayout) {
		this.activity = activity;
		this.drawerLayout = drawerLayout;
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		// close the start (left) drawer before handling the click
		View drawerView = drawerLayout.d(8388611);
		// If the layout has no start drawer, this throws instead of skipping the close and
		// handling the click anyway.
		if (drawerView == null) {
			throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.i(8388611));
		}
		drawerLayout.b(drawerView);
		// The item's action runs 250 ms later on the main thread, after the close has begun.
		// Returning true reports the click as handled.
		Handler handler = new Handler(Looper.getMainLooper());
		handler.postDelayed(new s0_2(15, this, item), 250);
		return true;
	}

	/**
	 * Static entry points let listener objects that hold the delegate reach its private handlers.
	 */
	public static void onRateFlowComplete(NavigationViewDelegate delegate, z9.a_2 reviewManager, ca.e_2 task) {
		delegate.handleReviewFlow(reviewManager, task);
	}

	public static void onMenuItemDelayed(NavigationViewDelegate delegate, MenuItem item) {
		delegate.handleMenuItemDelayed(item);
	}

	private void handleMenuItemDelayed(MenuItem item) {
		handleClick(item);
	}

	/**
	 * On success, a review info with flag b set gives an already-completed task and no UI.
	 * Otherwise the Play Core wrapper activity is started with the confirmation intent. If the
	 * request fails, the Play Store page opens instead.
	 */
	private void handleReviewFlow(z9.a_2 reviewManager, ca.e_2 task) {
		if (task.c()) {
			// We can get the ReviewInfo object
			ReviewInfo reviewInfo = (ReviewInfo) task.b();
			Activity activity1 = activity;
			i2.e_2 reviewManagerImpl = (i2.e_2) reviewManager;
			reviewManagerImpl.getClass();
			z9.b_2 reviewInfoImpl = (z9.b_2) reviewInfo;
			if(reviewInfoImpl.b) {
				j_2 taskLoc = new j_2();
				// Completion happens under the task's lock; completing a task twice throws
				// IllegalStateException.
				synchronized (taskLoc.a) {
					if (!!taskLoc.c) {
						throw new IllegalStateException("Task is already complete");
					}

					taskLoc.c = true;
					taskLoc.d = null;
				}

				// Listeners are notified outside the lock.
				taskLoc.b.c(taskLoc);
			} else {
				Intent intent = new Intent(activity1, PlayCoreDialogWrapperActivity.class);
				intent.putExtra("confirmation_intent", reviewInfoImpl.a);
				// Passes the caller's current system UI visibility flags along to the wrapper
				// activity.
				intent.putExtra("window_flags", activity1.getWindow().getDecorView().getWindowSystemUiVisibility());
				i_2 resultReceiver = new i_2();
				intent.putExtra("result_receiver", new c_2((Handler)reviewManagerImpl.c, resultReceiver));
				activity1.startActivity(intent);
			}
		} else {
			Log.e(TAG, "openRateApp: Failed to get review flow");
			openPlayStore();
		}
	}

	/**
	 * Ids with no case here are ignored.
	 */
	private void handleClick(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.itemTvNews:
				openWeb("http://videochannel.example");
				break;
			case R.id.itemSchedule:
				openWeb("http://broadcaster.example/schedules/?app");
				break;
			case R.id.itemShare:
				triggerSharingIntent();
				break;
			case R.id.itemNewsLater:
				openWeb("http://broadcaster.example/e-news?app");
				break;
			case R.id.itemRate:
				openRateApp();
				break;
			case R.id.itemComments:
				openCommentsIntent();
				break;
			case R.id.itemWebsite:
				openWeb("http://broadcaster.example/?app");
				break;
			case R.id.itemChaneEdition:
				activity.showChangeEdition();
				break;
			case R.id.itemPrivacy:
				openWeb("https://broadcaster.example/privacy-policy/");
				break;
			case R.id.itemHelp:
				openHelp();
				break;
			case R.id.itemPro:
				activity.startActivity(EarnRewardActivity.class);
				break;
		}
	}

	/**
	 * Builds an email with type message/rfc822, one fixed recipient and a subject from resources.
	 * If no app can handle it, the failure is only logged.
	 */
	private void openCommentsIntent() {
		try {
			i4_2 shareIntentBuilder = new i4_2(activity, 1);
			((Intent) shareIntentBuilder.c).setType("message/rfc822");
			// The recipient list is created on first use, so adding to it never hits null.
			if ((ArrayList) shareIntentBuilder.e == null) {
				shareIntentBuilder.e = new ArrayList<>();
			}
			((ArrayList) shareIntentBuilder.e).add("comments@broadcaster.example");
			String subject = activity.getString(R.string.comment_mail_subject);
			((Intent) shareIntentBuilder.c).putExtra("android.intent.extra.SUBJECT", subject);
			shareIntentBuilder.d = activity.getString(R.string.comments);
			shareIntentBuilder.r();
		} catch (ActivityNotFoundException e) {
			// cannot send email for some reason
			Log.e(TAG, "openCommentsIntent: No email app found. Shame!");
		}
	}

	private void openHelp() {
		CloseableActivity.show(HelpInfoDialog.class, activity.getSupportFragmentManager());
	}

	/**
	 * Prefers the application context and falls back to the activity when that is null.
	 */
	private void openRateApp() {
		Context activity1 = activity;
		Context applicationContext = activity1.getApplicationContext();
		Context context = applicationContext != null ? applicationContext : activity1;

		i2.e_2 manager = new i2.e_2(new z9.e_2(context));
		z9.e_2 reviewService = (z9.e_2) manager.b;
		Object[] logArgs = {reviewService.b};
		o_2 logger = z9.e_2.c;
		logger.h("requestInAppReview (%s)", logArgs);
		x9.i_2 connection = reviewService.a;
		j_2 accept;
		// Without a service connection, the task fails at once with an error. The listener
		// registered below still receives a result, just as on the connected path.
		if (connection == null) {
			logger.f("Play Store app is either not installed or not the official version");
			ca.d_2 error = new ca.d_2(-1, 1);
			accept = new j_2();
			accept.d(error);
		} else {
			i_2 completion = new i_2();
			connection.b(new u9.e_2(reviewService, completion, completion, 3), completion);
			accept = completion.a;
		}
		com.appodeal.ads.adapters.meta.a_2 listener = new com.appodeal.ads.adapters.meta.a_2(2, this, manager);
		accept.getClass();
		n_2 executor = ca.f_2.a;
		g_2 listener2 = new g_2(executor, listener);
		accept.b.a(listener2);
		accept.e();
	}

	/**
	 * An http URL with ACTION_VIEW can also be handled by a browser. If nothing handles it, the
	 * failure is only logged.
	 */
	private void openPlayStore() {
		Intent rateIntent = new Intent(Intent.ACTION_VIEW);
		rateIntent.setData(Uri.parse("http://play.google.com/store/apps/details?id=com.example.player"));
		try {
			activity.startActivity(rateIntent);
		} catch (ActivityNotFoundException e) {
			// unable to open play store
			Log.e(TAG, "openPlayStore: failed to open play store because " + e.getLocalizedMessage());
		}
	}


	/**
	 * Opens the URL in whatever app handles ACTION_VIEW; if none exists, this only logs.
	 */
	private void openWeb(String url) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Log.e(TAG, "openWeb: web browser not found");
		}
	}

	/**
	 * Sends the shared text as plain text straight through ACTION_SEND, without a chooser.
	 */
	private void triggerSharingIntent() {
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text));
		sendIntent.setType("text/plain");
		activity.startActivity(sendIntent);
	}
}
