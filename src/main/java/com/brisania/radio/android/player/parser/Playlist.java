/*
 * Holds one parsed playlist: the list of tracks plus a version number, where each track carries a
 * file location, a length and a title. The list is stored exactly as passed in, and
 * PlaylistFileParser reads only the file of the first track.
 */
package com.brisania.radio.android.player.parser;

import java.util.List;

public final class Playlist {
    private final List<Track> tracks;
    private final int version;

    public Playlist(List<Track> tracks, int version) {
        this.tracks = tracks;
        this.version = version;
    }

    public List<Track> getTracks() {
        return tracks;
    }

    public int getVersion() {
        return version;
    }

    @Override public String toString() {
        return "Playlist{" +
                "tracks=" + tracks +
                ", version=" + version +
                '}';
    }

    /**
     * The fields have package-private access and no setters, so only code in this package can fill
     * a track. The getters return them unchanged, null included.
     */
    public static final class Track {
        String file;
        long length;
        String title;

        public String getFile() {
            return file;
        }

        public long getLength() {
            return length;
        }

        public String getTitle() {
            return title;
        }

        @Override public String toString() {
            return "Track{" +
                    "file='" + file + '\'' +
                    ", title='" + title + '\'' +
                    ", length=" + length +
                    '}';
        }
    }
}
