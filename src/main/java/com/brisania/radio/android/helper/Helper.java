package com.brisania.radio.android.helper;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import com.brisania.radio.android.App;
import com.brisania.radio.android.R;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class Helper {
    
    /**
     * Counts how many columns dp wide fit across the screen, rounded down. For example, 1080 px at
     * density 2.75 with dp 120 gives 1080 / 330 = 3.
     */
    public static int getSpanCountByItemWidth(int dp) {
        int width = App.getInstance()
            .getResources()
            .getDisplayMetrics()
            .widthPixels;
        float density = App.getInstance()
            .getResources()
            .getDisplayMetrics()
            .density;
        return (int)((float)width / ((float)dp * density));
    }
    
    public static Spanned htmlString(int lab, Object ... args) {
        String html = App.getInstance().getString(lab, args);
        // The two-argument fromHtml exists from API 24. Flag 0 is the legacy mode.
        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(html, 0);
        }
        return Html.fromHtml(html);
    }
    
    /**
     * The hours field appears only from one hour up and is never wrapped. 125000 ms gives "02:05"
     * and 3723000 ms gives "01:02:03".
     */
    public static String formatDuration(long dur) {
        long dh = TimeUnit.MILLISECONDS.toHours(dur);
        long dm = TimeUnit.MILLISECONDS.toMinutes(dur) % 60L;
        long ds = TimeUnit.MILLISECONDS.toSeconds(dur) % 60L;
        String format = dh < 1L
            ? String.format(Locale.getDefault(), "%02d:%02d", dm, ds)
            : String.format(Locale.getDefault(), "%02d:%02d:%02d", dh, dm, ds);
        return format;
    }

    /**
     * Time left on the sleep timer as hours, minutes and seconds; empty when negative.
     */
    public static String getDurationBreakdown(long millis) {
        if (millis < 0) {
            return "";
        }
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60L;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60L;
        return App.getInstance().getString(R.string.format_duration, hours, minutes, seconds);
    }
}
