/*
 * Persists the chosen list layout and broadcasts each change on the default EventBus. get reads
 * the stored enum name back and falls back to GRID when nothing is stored or the name matches no
 * constant.
 */
package com.brisania.radio.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.brisania.radio.android.util.event.ListViewChangeEvent;

import org.greenrobot.eventbus.EventBus;

public final class ListViewTypeProvider {

  public static final ListViewChangeEvent.ViewType DEFAULT = ListViewChangeEvent.ViewType.GRID;
  private static final String TAG = ListViewTypeProvider.class.getSimpleName();
  private final SharedPreferences storage;

  public ListViewTypeProvider(Context context) {
    storage = context.getSharedPreferences("storage_view_type", Context.MODE_PRIVATE);
  }

  public ListViewChangeEvent.ViewType get() {
    String name = storage.getString("view_type", null);
    if (name == null) return DEFAULT;
    try {
      return ListViewChangeEvent.ViewType.valueOf(name);
    } catch (Exception e) {
      Log.e(
          TAG,
          "get: Failed to read ViewType from String because " + e.getLocalizedMessage()
      );
      return DEFAULT;
    }
  }

  public void update(ListViewChangeEvent.ViewType viewType) {
    // The value is saved before posting, so a subscriber that calls get in response sees the new
    // layout.
    storage.edit().putString("view_type", viewType.name()).apply();
    EventBus.getDefault().post(new ListViewChangeEvent(viewType));
  }
}
