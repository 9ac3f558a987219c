/*
 * Stores the playlist as a JSON list of tracks, plus a current index, in preferences storage. Both
 * are read back from storage on every call instead of being cached. A missing or unreadable value
 * becomes an empty list or index -1. nextItem moves the index forward and saves it, and
 * clearPlaylist removes both keys.
 */
package app.player;

import android.content.Context;

import com.brisania.radio.android.App;

import java.util.ArrayList;
import java.util.List;

import json.JsonParser;

import model.MediaTrack;

import prefs.PrefsStore;

import storage.Logger2;
import storage.PrefsAccessor;
import storage.StorageException;

import types.ListsKt;

public final class PlaylistManager {

    public final PrefsStore storage;
    public final JsonParser gson = new JsonParser();

    public PlaylistManager() {
        this.storage = new PrefsStore(App.instance);
    }

    /**
     * Built when the class is initialised through the no-argument constructor, so App.instance
     * must already be set by then.
     */
    public static final PlaylistManager INSTANCE = new PlaylistManager();

    public PlaylistManager(Context context) {
        this.storage = new PrefsStore(context);
    }

    public void clearPlaylist() {
        storage.remove("json");
        storage.remove("current");
    }

    public MediaTrack getCurrentItem() {
        final int i = getCurrentIndex();
        final List<MediaTrack> list = getPlaylist();
        // The bounds check covers -1 for a missing index and an index left past the end of a
        // shorter stored list.
        if (i > -1 && i < list.size()) {
            return list.get(i);
        }
        return null;
    }

    public final List<MediaTrack> getPlaylist() {
        final PrefsAccessor accessor = this.storage;
        String json = null;
        try {
            json = accessor.getString("json");
        } catch (StorageException e) {
            // unreadable storage gives an empty playlist
        }
        if (json == null) {
            return new ArrayList();
        } else {
            // The type token describes a List of MediaTrack, so the elements are deserialised as
            // tracks.
            return (List<MediaTrack>) gson.fromJson(json,
                    ListsKt.of(List.class, MediaTrack.class).type);
        }
    }

    public MediaTrack nextItem() {
        int i = getCurrentIndex();
        List<MediaTrack> list = getPlaylist();
        // For example, index 2 in a list of 4 becomes 3, which is saved and that track returned.
        // From index 3 it becomes 4, fails the check, and returns null without saving, so the
        // stored index stays 3.
        if (i > -1 && ++i < list.size()) {
            saveCurrentIndex(i);
            return list.get(i);
        }
        return null;
    }

    public final int getCurrentIndex() {
        final PrefsAccessor accessor = this.storage;
        int index = -1;
        try {
            index = accessor.getInt("current");
        } catch (StorageException e) {
            // no stored index
        }
        return index;
    }

    public final void saveCurrentIndex(int intValue) {
        final PrefsAccessor accessor = this.storage;
        // If storage cannot be written, the index is not saved, and the next call to nextItem
        // returns the same track again.
        if (accessor.canWrite()) {
            Logger2.log("put 'current=" + intValue + "' into " + accessor);
            accessor.putInt("current", intValue);
        }
    }

}
