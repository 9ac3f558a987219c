/*
 * One long value serves two unrelated roles. test keeps a MediaTrack only when its category id
 * equals the value. apply deletes rows of the events table whose timestamp_ms is below the value
 * and returns the number of rows deleted.
 */
package app.radio.browse;

import android.database.sqlite.SQLiteDatabase;

import app.model.MediaTrack;
import u4.l_2;

public final class EventFilter implements kc.f_2, l_2.b_2 {
    public final long timestampMs;

    public EventFilter(long timestampMs, int kind) {
        this.timestampMs = timestampMs;
    }

    @Override
    public boolean test(Object event) {
        return ((MediaTrack) event).getCategoryId() == timestampMs;
    }

    @Override
    public Object apply(Object item) {
        SQLiteDatabase database = (SQLiteDatabase) item;
        m4.a_2 encoding = l_2.w;
        return database.delete("events", "timestamp_ms < ?", new String[]{String.valueOf(timestampMs)});
    }
}
