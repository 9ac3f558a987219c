/*
 * Handles taps in MainActivity's navigation drawer menu: each tap closes the start drawer and, 250
 * ms later on the main thread, runs the action for the item's id. Actions open web pages, share
 * text, start an email chooser, show the help dialog, the edition picker or the reward screen, or
 * start the in-app review. The review path is asynchronous: a review request is made, and its
 * completion listener either launches the review flow or falls back to the Play Store page.
 * Missing target apps are caught and logged on the web, email and store paths.
 */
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

import androidx.core.app.ShareCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.brisania.radio.android.R;
import com.brisania.radio.android.base.CloseableActivity;
import com.brisania.radio.android.ui.purchase.EarnRewardActivity;
import com.brisania.radio.android.ui.widget.HelpInfoDialog;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class NavigationViewDelegate implements NavigationView.OnNavigationItemSelectedListener {
	private static final String TAG = NavigationViewDelegate.class.getSimpleName();

	private final MainActivity activity;
	private final DrawerLayout drawerLayout;

	/**
	 * The drawer layout must hold a drawer with start gravity, since every tap closes it.
	 */
	public NavigationViewDelegate(MainActivity activity, DrawerLayout drawerLayout) {
		this.activity = activity;
		this.drawerLayout = drawerLayout;
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		// close the start (left) drawer before handling the click. If the layout has no start
		// drawer, this throws instead of skipping the close and handling the click anyway.
		drawerLayout.closeDrawer(GravityCompat.START);
		Handler handler = new Handler(Looper.getMainLooper());
		// The item is handled after a fixed 250 ms delay on the main looper, so the action runs
		// once the drawer has begun closing rather than during the tap itself.
		handler.postDelayed(() -> onMenuItemDelayed(this, item), 250);
		// Returning true marks the item as handled and lets NavigationView show it as selected.
		return true;
	}

	/**
	 * Bridge called by the review task's completion listener in openRateApp.
	 */
	public static void onRateFlowComplete(NavigationViewDelegate delegate, ReviewManager reviewManager, Task<ReviewInfo> task) {
		delegate.handleReviewFlow(reviewManager, task);
	}

	/**
	 * Bridge called by the delayed runnable posted in onNavigationItemSelected.
	 */
	public static void onMenuItemDelayed(NavigationViewDelegate delegate, MenuItem item) {
		delegate.handleMenuItemDelayed(item);
	}

	private void handleMenuItemDelayed(MenuItem item) {
		handleClick(item);
	}

	/**
	 * On success the in-app review flow is launched over the activity. If the request fails, the
	 * Play Store page opens instead.
	 */
	private void handleReviewFlow(ReviewManager reviewManager, Task<ReviewInfo> task) {
		if (task.isSuccessful()) {
			// We can get the ReviewInfo object
			ReviewInfo reviewInfo = task.getResult();
			Activity activity1 = activity;
			reviewManager.launchReviewFlow(activity1, reviewInfo);
		} else {
			Log.e(TAG, "openRateApp: Failed to get review flow");
			openPlayStore();
		}
	}

	private void handleClick(MenuItem item) {
		// Ids not listed here fall through and do nothing.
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

	private void openCommentsIntent() {
		try {
			ShareCompat.IntentBuilder shareIntentBuilder = new ShareCompat.IntentBuilder(activity);
			// The message/rfc822 type limits the chooser to apps that handle email.
			shareIntentBuilder.setType("message/rfc822");
			shareIntentBuilder.addEmailTo("comments@broadcaster.example");
			String subject = activity.getString(R.string.comment_mail_subject);
			shareIntentBuilder.setSubject(subject);
			shareIntentBuilder.setChooserTitle(activity.getString(R.string.comments));
			shareIntentBuilder.startChooser();
		} catch (ActivityNotFoundException e) {
			// cannot send email for some reason
			Log.e(TAG, "openCommentsIntent: No email app found. Shame!");
		}
	}

	private void openHelp() {
		CloseableActivity.show(HelpInfoDialog.class, activity.getSupportFragmentManager());
	}

	private void openRateApp() {
		Context activity1 = activity;
		Context applicationContext = activity1.getApplicationContext();
		// The application context is used when available, with the activity as fallback if it is
		// null.
		Context context = applicationContext != null ? applicationContext : activity1;

		ReviewManager manager = ReviewManagerFactory.create(context);
		// Without the Play Store the request fails, and the listener below still receives that
		// result, just as on the connected path.
		Task<ReviewInfo> accept = manager.requestReviewFlow();
		// Completion, success or failure, goes to handleReviewFlow through onRateFlowComplete.
		accept.addOnCompleteListener(task -> onRateFlowComplete(this, manager, task));
	}

	private void openPlayStore() {
		// Fallback when the in-app review request fails; the store page is opened as a plain web
		// URL through ACTION_VIEW.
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
	 * Opens the given URL with whatever app handles ACTION_VIEW; if none exists the error is
	 * logged and the tap does nothing else.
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

	private void triggerSharingIntent() {
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		// The share text comes from a string resource and is sent with ACTION_SEND as plain text.
		sendIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text));
		sendIntent.setType("text/plain");
		activity.startActivity(sendIntent);
	}
}
