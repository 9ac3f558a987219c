package com.brisania.radio.android.helper;

import android.text.Spanned;
import android.util.DisplayMetrics;

import androidx.core.text.HtmlCompat;

import com.brisania.radio.android.App;
import com.brisania.radio.android.R;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Formatting and sizing helpers that read the application's resources.
 */
public final class Helper {

    private Helper() {
    }

    /**
     * Player time: 125000 ms gives "02:05", 3723000 ms gives "01:02:03".
     */
    public static String formatDuration(long millis) {
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60;
        return hours < 1
                ? String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
                : String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * Time left on the sleep timer as hours, minutes and seconds; empty when negative.
     */
    public static String getDurationBreakdown(long millis) {
        if (millis < 0) {
            return "";
        }
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60;
        return App.getInstance().getString(R.string.format_duration, hours, minutes, seconds);
    }

    /**
     * How many items itemWidth dp wide fit across the screen, at least one.
     */
    public static int getSpanCountByItemWidth(int itemWidth) {
        DisplayMetrics metrics = App.getInstance().getResources().getDisplayMetrics();
        return Math.max(1, (int) (metrics.widthPixels / (itemWidth * metrics.density)));
    }

    public static Spanned htmlString(int stringRes) {
        return HtmlCompat.fromHtml(App.getInstance().getString(stringRes), HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
