/*
 * Draws the home-screen widget from stored player state: the radio name, a play/pause button and
 * two skip buttons. Each button is wired to a PendingIntent from PlayerService.getActionIntent
 * that carries an IntentActions action. onEnabled, onUpdate and any outside caller of the static
 * update all redraw from PlayerState.
 */
package com.brisania.radio.android.player;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import com.brisania.radio.android.R;
import com.brisania.radio.api.domain.Radio;

public class MusicWidget extends AppWidgetProvider {

    public static void update(Context context, Radio radio) {
        final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.music_widget_view);
        String text = context.getString(R.string.nothing_playing);
        boolean isPlaying = false;
        // With no radio, the title stays "nothing playing" and isPlaying stays false, so the
        // button shows play and is wired to start the player.
        if (radio != null) {
            text = radio.getName();
            // PlayerState reports false while buffering, so a stream that is still buffering shows
            // the play icon.
            isPlaying = PlayerState.getInstance(context).isPlaying();
        }
        views.setTextViewText(R.id.titleTextView, text);
        views.setImageViewResource(R.id.togglePlayButton, isPlaying ? R.drawable.ic_baseline_pause_circle_outline_24 : R.drawable.ic_baseline_play_circle_outline_24);
        final PendingIntent togglePendingIntent;
        // The button sends the action opposite to its icon: pause while playing, start otherwise.
        if (isPlaying) {
            togglePendingIntent = PlayerService.getActionIntent(context, IntentActions.PAUSE_PLAYER);
        } else {
            togglePendingIntent = PlayerService.getActionIntent(context, IntentActions.START_PLAYER);
        }
        final PendingIntent nextPendingIntent = PlayerService.getActionIntent(context, IntentActions.SKIP_FORWARD);
        final PendingIntent prevPendingIntent = PlayerService.getActionIntent(context, IntentActions.SKIP_BACK);
        views.setOnClickPendingIntent(R.id.togglePlayButton, togglePendingIntent);
        views.setOnClickPendingIntent(R.id.skipNextButton, nextPendingIntent);
        views.setOnClickPendingIntent(R.id.skipPreviousButton, prevPendingIntent);
        // Updating by component name pushes the same views to every placed instance of this
        // widget.
        final ComponentName watchWidget = new ComponentName(context, MusicWidget.class);
        AppWidgetManager.getInstance(context).updateAppWidget(watchWidget, views);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        update(context, PlayerState.getInstance(context).getRadio());
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        update(context, PlayerState.getInstance(context).getRadio());
    }
}
