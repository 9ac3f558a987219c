/*
 * Stores the current radio and the playing, buffering and stopped flags in a PreferenceStore, so
 * components such as MusicWidget can read the last known player state. Reads never throw: a
 * missing value gives null or false. One lazily created instance serves the whole process.
 */
package com.brisania.radio.android.player;

import android.content.Context;

import com.brisania.radio.api.domain.Radio;
import com.google.gson.Gson;

import prefs.PreferenceStore;
import prefsutil.PrefsException;

public class PlayerState {

    private static PlayerState instance;

    private final PreferenceStore preferences;

    private PlayerState(Context context) {
        this.preferences = new PreferenceStore(context);
    }

    public static PlayerState getInstance(Context context) {
        // Lazy creation is not synchronized, and the first caller's context is kept for the life
        // of the instance; later contexts are ignored.
        if (instance == null) {
            instance = new PlayerState(context);
        }
        return instance;
    }

    public Radio getRadio() {
        Radio result = null;
        try {
            String json = preferences.getString("radio");
            // The radio is stored as Gson JSON; after setRadio(null) removes it, this returns
            // null.
            result = new Gson().fromJson(json, Radio.class);
        } catch (PrefsException ignored) {
        }
        return result;
    }

    public boolean isPlaying() {
        try {
            // Flags are read back as strings and parsed; anything other than "true" (in any case)
            // counts as false.
            boolean playing = Boolean.parseBoolean(preferences.getString("playing"));
            if (playing) {
                boolean buffering = false;
                try {
                    buffering = Boolean.parseBoolean(preferences.getString("buffering"));
                } catch (PrefsException ignored) {
                }
                // Playing counts only when not buffering, so playing true with buffering true
                // gives false; a missing buffering flag counts as not buffering.
                return !buffering;
            }
            return false;
        } catch (PrefsException e) {
            return false;
        }
    }

    public boolean isStopped() {
        try {
            return Boolean.parseBoolean(preferences.getString("stopped"));
        } catch (PrefsException e) {
            return false;
        }
    }

    public void setPlaying(boolean playing) {
        preferences.putBoolean("playing", playing);
        if (playing) {
            // Starting playback clears buffering, so isPlaying reports true right away.
            setBuffering(false);
        }
    }

    public void setRadio(Radio radio) {
        if (radio == null) {
            preferences.remove("radio");
        } else {
            String json = new Gson().toJson(radio);
            preferences.putString("radio", json);
        }
    }

    public void setBuffering(boolean buffering) {
        preferences.putBoolean("buffering", buffering);
    }

    public void setStopped(boolean stopped) {
        preferences.putBoolean("stopped", stopped);
    }

}
