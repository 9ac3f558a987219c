package media.chunk;

import java.util.Objects;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.upstream.StatsDataSource;

/** Base class for {@link Loader.Loadable} implementations that represent media chunks. */
public abstract class Chunk implements Loader.Loadable {

  /** The type of the chunk. */
  public final int trackType;
  /** The format of the track to which this chunk belongs. */
  public final Format trackFormat;
  /** The reason for the selection of the track to which this chunk belongs. */
  public final int trackSelectionReason;
  /** Optional data associated with the selection of the track to which this chunk belongs. */
  public final Object trackSelectionData;
  /** The start time of the media contained by the chunk. */
  public final long startTimeUs;
  /** The end time of the media contained by the chunk. */
  public final long endTimeUs;
  /** Identifier of the load task for this chunk. */
  public final long loadTaskId;
  /** The {@link DataSpec} defining the chunk. */
  public final DataSpec dataSpec;
  /** The {@link StatsDataSource} from which the chunk's data is read. */
  public final StatsDataSource dataSource;

  /**
   * @param dataSource The source from which the data should be loaded.
   * @param dataSpec Defines the data to be loaded.
   * @param trackType See {@link #trackType}.
   * @param trackFormat See {@link #trackFormat}.
   * @param trackSelectionReason See {@link #trackSelectionReason}.
   * @param trackSelectionData See {@link #trackSelectionData}.
   * @param startTimeUs See {@link #startTimeUs}.
   * @param endTimeUs See {@link #endTimeUs}.
   */
  public Chunk(
      DataSource dataSource,
      DataSpec dataSpec,
      int trackType,
      Format trackFormat,
      int trackSelectionReason,
      Object trackSelectionData,
      long startTimeUs,
      long endTimeUs) {
    // The source is wrapped so the bytes read can be counted, and subclasses read through this
    // wrapper rather than the raw source.
    this.dataSource = new StatsDataSource(dataSource);
    // A null dataSpec fails here at construction rather than later in load().
    this.dataSpec = Objects.requireNonNull(dataSpec);
    this.trackType = trackType;
    this.trackFormat = trackFormat;
    this.trackSelectionReason = trackSelectionReason;
    this.trackSelectionData = trackSelectionData;
    // These times are in microseconds and may be C.TIME_UNSET, as ByteChunk passes them.
    this.startTimeUs = startTimeUs;
    this.endTimeUs = endTimeUs;
    // Each chunk draws a fresh id, so two chunks with equal specs still get distinct loadTaskId
    // values.
    loadTaskId = LoadEventInfo.getNewId();
  }

}
