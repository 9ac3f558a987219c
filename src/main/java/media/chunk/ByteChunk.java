package media.chunk;

import java.io.IOException;
import java.util.Arrays;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.hls.HlsChunkSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.Util;

/** A {@link Chunk} that reads the whole chunk data into a byte array. */
public abstract class ByteChunk extends Chunk {

  /**
   * @param dataSource A {@link DataSource} used to read the data.
   * @param dataSpec Defines the data to be read.
   * @param trackType See {@link #trackType}.
   * @param trackFormat See {@link #trackFormat}.
   * @param trackSelectionReason See {@link #trackSelectionReason}.
   * @param trackSelectionData See {@link #trackSelectionData}.
   * @param data An optional array that is used as a holder for the data.
   */
  public ByteChunk(
      DataSource dataSource,
      DataSpec dataSpec,
      int trackType,
      Format trackFormat,
      int trackSelectionReason,
      Object trackSelectionData,
      byte[] data) {
    super(
        dataSource,
        dataSpec,
        trackType,
        trackFormat,
        trackSelectionReason,
        trackSelectionData,
        C.TIME_UNSET,
        C.TIME_UNSET);
    // A null holder becomes the shared empty array, which load() never writes into because growth
    // replaces the array through copyOf.
    this.data = data != null ? data : Util.EMPTY_BYTE_ARRAY;
  }


  // Private constants.

  private static final int READ_GRANULARITY = 16 * 1024;


  // Mutable fields.

  public byte[] data;
  /**
   * This is volatile so that a cancelLoad() call from another thread is seen by the read loop in
   * load().
   */
  public volatile boolean canceled;


  // Loader.Loadable implementation.

  @Override
  public final void cancelLoad() {
    canceled = true;
  }

  @Override
  public final void load() throws IOException {
    try {
      // Create and open the input.
      dataSource.open(dataSpec);
      // Load the data into the data array.
      int bytesLoaded = 0;
      int bytesRead = 0;
      while (bytesRead != C.RESULT_END_OF_INPUT && !canceled) {
        // Ensure that the array is large enough.
        byte[] data = this.data;
        // The array grows by 16 KiB whenever less than that remains past bytesLoaded, so each read
        // has room for a full READ_GRANULARITY; for example, a length of 16384 with 10000 loaded
        // grows to 32768.
        if (data.length < bytesLoaded + READ_GRANULARITY) {
          this.data = Arrays.copyOf(data, data.length + READ_GRANULARITY);
        }

        // Read from the data source.
        bytesRead = dataSource.read(this.data, bytesLoaded, READ_GRANULARITY);
        // The negative end-of-input value must not be added to the byte count.
        if (bytesRead != C.RESULT_END_OF_INPUT) {
          bytesLoaded += bytesRead;
        }
      }

      // A canceled load stores no result, leaving data partly filled; this is a ClassCastException
      // for any subclass that is not an EncryptionKeyChunk.
      if (!canceled) {
        ((HlsChunkSource.EncryptionKeyChunk) this).result = Arrays.copyOf(this.data, bytesLoaded);
      }
    } finally {
      if (dataSource != null) {
        try {
          dataSource.close();
        } catch (IOException e) {
          // Closing errors are ignored.
        }
      }
    }
  }

}
