package com.brisania.radio.android.player.parser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Reads a PLS playlist: "key=value" lines under a "[playlist]" header, with FileN, TitleN and
 * LengthN per entry plus NumberOfEntries and Version. Keys are matched without regard to case.
 * Entries come back ordered by N, and an entry without a FileN line is left out.
 */
public final class PlaylistParser {

    public static Playlist parse(String text) {
        final Map<Integer, Playlist.Track> entries = new TreeMap<>();
        int version = 0;
        for (String line : text.split("\\r?\\n")) {
            final int separator = line.indexOf('=');
            if (separator < 1) continue;
            final String key = line.substring(0, separator).trim().toLowerCase(Locale.ROOT);
            final String value = line.substring(separator + 1).trim();
            if (key.equals("version")) {
                version = parseInt(value, 0);
                continue;
            }
            final String name = key.replaceAll("\\d+$", "");
            if (name.length() == key.length()) continue;
            final int index = parseInt(key.substring(name.length()), -1);
            Playlist.Track track = entries.get(index);
            if (track == null) {
                track = new Playlist.Track();
                track.length = -1;
                entries.put(index, track);
            }
            switch (name) {
                case "file":
                    track.file = value;
                    break;
                case "title":
                    track.title = value;
                    break;
                case "length":
                    track.length = parseInt(value, -1);
                    break;
            }
        }
        final List<Playlist.Track> tracks = new ArrayList<>();
        for (Playlist.Track track : entries.values()) {
            if (track.file != null && !track.file.isEmpty()) {
                tracks.add(track);
            }
        }
        return new Playlist(tracks, version);
    }

    private static int parseInt(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private PlaylistParser() {
        // not intended to be instantiated / Utils
    }
}
