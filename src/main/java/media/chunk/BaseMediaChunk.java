package media.chunk;

import java.util.Objects;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

/**
 * An abstract base class for {@link Chunk}s that carry a chunk index.
 */
public abstract class BaseMediaChunk extends Chunk {

  public final long chunkIndex;

  /**
   * @param dataSource A {@link DataSource} used to read the data.
   * @param dataSpec Defines the data to be read.
   * @param trackFormat See {@link #trackFormat}.
   * @param trackSelectionReason See {@link #trackSelectionReason}.
   * @param trackSelectionData See {@link #trackSelectionData}.
   * @param startTimeUs The start time of the media contained by the chunk.
   * @param endTimeUs The end time of the media contained by the chunk.
   * @param chunkIndex The index of the chunk.
   */
  public BaseMediaChunk(
      DataSource dataSource,
      DataSpec dataSpec,
      Format trackFormat,
      int trackSelectionReason,
      Object trackSelectionData,
      long startTimeUs,
      long endTimeUs,
      long chunkIndex) {
    // The track type is always 1 for every subclass, so callers cannot choose it.
    super(
        dataSource,
        dataSpec,
        1,
        trackFormat,
        trackSelectionReason,
        trackSelectionData,
        startTimeUs,
        endTimeUs);
    // This check can only run after super() has stored trackFormat, since Java requires the super
    // call first; a null still fails construction.
    Objects.requireNonNull(trackFormat);
    this.chunkIndex = chunkIndex;
  }

}
