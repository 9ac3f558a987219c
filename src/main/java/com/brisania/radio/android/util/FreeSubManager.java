/*
 * Tracks a points balance and a free subscription in private shared preferences. earnedAPoint adds
 * a point, doSubscribe spends one and stamps the current time, and isSubscribed holds for eight
 * days after that stamp. Every method is synchronized on the instance, so the read-then-write
 * point updates of one object do not interleave.
 */
package com.brisania.radio.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

public class FreeSubManager {
    /**
     * Eight days in milliseconds, 691,200,000.
     */
    private static final long ONE_WEEK = TimeUnit.DAYS.toMillis(8); // 1 week and 1 day
    private static final int MINIMUM_POINT_LIMIT = 1;

    private final SharedPreferences storage;

    public FreeSubManager(Context context) {
        storage = context.getSharedPreferences("com.example.radioapp.sub.storage", Context.MODE_PRIVATE);
    }

    public synchronized boolean canSubscribe() {
        return !isSubscribed() && getPoints() >= MINIMUM_POINT_LIMIT;
    }

    public synchronized long expiringTime() {
        // With no stored stamp the result is -1 + 691,200,000, a time far in the past.
        return storage.getLong("sub_time", -1L) + ONE_WEEK;
    }

    public synchronized boolean doSubscribe() {
        int points = getPoints();
        // No isSubscribed check here, so subscribing again restarts the eight-day window from now.
        // For example, 3 points become 2 and the window restarts.
        if (points >= MINIMUM_POINT_LIMIT) {
            points--;
            storage.edit().putLong("sub_time", System.currentTimeMillis()).putInt("points", points).apply();
            return true;
        }
        return false;
    }

    public synchronized void earnedAPoint() {
        int points = getPoints();
        storage.edit().putInt("points", points + 1).apply();
    }

    public synchronized int getPoints() {
        return storage.getInt("points", 0);
    }

    public synchronized boolean isSubscribed() {
        long time = storage.getLong("sub_time", -1L);
        if (time == -1) {
            return false;
        }
        return time + ONE_WEEK > System.currentTimeMillis();
    }
}
