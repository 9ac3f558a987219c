/*
 * Turns player events into UI updates for a host callback: buffering, pause, stop, playing and
 * time updates are forwarded when a callback is set. An error shows one non-cancelable dialog
 * whose OK button broadcasts a stop request. The audio session id lives in a static field shared
 * by all instances.
 */
package com.brisania.radio.android.ui.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.brisania.radio.android.R;
import com.brisania.radio.android.player.PlayerEventReceiver;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class PlayerDelegate implements PlayerEventReceiver.UiCallback {
	/**
	 * Holds -1 until the player reports an id; a later report overwrites it for every instance.
	 */
	public static int sessionId = -1;
	private final PlayerDelegateCallback callback;

	private AlertDialog alertDialog;
	/**
	 * Fixed at construction; when false, playerError returns without showing anything.
	 */
	private boolean canShowError;

	public PlayerDelegate(PlayerDelegateCallback callback, boolean canShowError) {
		this.callback = callback;
		this.canShowError = canShowError;
	}

	private void dismissDialog() {
		try {
			if (alertDialog != null) {
				alertDialog.dismiss();
			}
		} catch (Exception ignored) {

		}
	}

	private static void stopPlayerOnDismiss(Context context, DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
		Intent stopPlay = new Intent("stop_player");
		context.sendBroadcast(stopPlay);
	}

	public static void onErrorDialogClick(Context context, DialogInterface dialogInterface, int i) {
		stopPlayerOnDismiss(context, dialogInterface, i);
	}

	@Override
	public void onAudioSessionId(int sessionId) {
		PlayerDelegate.sessionId = sessionId;
	}

	@Override
	public void playerBuffering() {
		if (callback != null) callback.onProgress();
	}

	@Override
	public void playerError() {
		if (!canShowError) {
			return;
		}

		// check if dialog showing
		if (alertDialog != null && alertDialog.isShowing()) {
			return;
		}

		if (callback == null) {
			return;
		}

		// No context means nothing to attach the dialog to, so the error is dropped.
		Context context = callback.presentContext();
		if (context == null) {
			return;
		}
		MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(context);
		alertDialog.setTitle(R.string.unable_to_play);
		alertDialog.setMessage(R.string.message_unable_play);

		DialogClickListener listener = new DialogClickListener(context, 0);
		alertDialog.setPositiveButton(R.string.ok, listener);

		// Not cancelable, so back or outside taps cannot close it; only OK dismisses it and stops
		// playback.
		alertDialog.setCancelable(false);
		AlertDialog alert = alertDialog.create();
		alert.show();
		// Stored after showing so the isShowing check above can see it on the next error.
		this.alertDialog = alert;
	}

	@Override
	public void playerPaused() {
		if (callback == null) {
			return;
		}
		// Paused, stopped and playing all map to the same radioChanged call.
		callback.radioChanged();
	}

	@Override
	public void playerStopped() {
		if (callback == null) {
			return;
		}
		callback.radioChanged();
	}

	@Override
	public void statePlaying() {
		if (callback == null) {
			return;
		}
		callback.radioChanged();
	}

	@Override
	public void onUpdateTime(int playbackProgress, int duration) {
		if (callback != null) callback.onTimeUpdate(playbackProgress, duration);
	}

	public interface PlayerDelegateCallback {
		void onProgress();

		void onTimeUpdate(int playbackProgress, int duration);

		void radioChanged();

		Context presentContext();
	}
}
