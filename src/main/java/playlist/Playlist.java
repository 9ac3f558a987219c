/*
 * Holds a parsed playlist as a track list and a version number, with a nested mutable track record
 * of file, title and length; each toString lists the fields for logging.
 */
package playlist;

import java.util.List;

public final class Playlist {

  public final List<Track> tracks;
  public final int version;

  public Playlist(List<Track> tracks, int version) {
    this.tracks = tracks;
    this.version = version;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("Playlist{");
    sb.append("tracks=").append(tracks);
    sb.append(", version=").append(version);
    sb.append('}');
    return sb.toString();
  }

  /**
   * Fields stay null or 0 until a caller assigns them; PlaylistTask reads only file.
   */
  public static final class Track {

    public String file;
    public String title;
    public long length;

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("Track{");
      sb.append("file='").append(file).append('\'');
      sb.append(", title='").append(title).append('\'');
      sb.append(", length=").append(length);
      sb.append('}');
      return sb.toString();
    }
  }
}
