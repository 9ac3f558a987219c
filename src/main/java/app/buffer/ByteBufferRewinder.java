/*
 * Hands out a ByteBuffer reset to position zero each time it is asked for, with a factory that
 * builds one rewinder per buffer; cleanup has nothing to release.
 */
package app.buffer;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.ByteBuffer;

/**
 * Rewinds a {@link java.nio.ByteBuffer} to its start before handing it out.
 */
public class ByteBufferRewinder implements DataRewinder<ByteBuffer> {

  public static class Factory implements DataRewinder.Factory<ByteBuffer> {
    @Override
    public DataRewinder<ByteBuffer> build(ByteBuffer data) {
      return new ByteBufferRewinder(data);
    }

    @Override
    public Class<ByteBuffer> getDataClass() {
      return ByteBuffer.class;
    }
  }

  public final ByteBuffer buffer;

  public ByteBufferRewinder(ByteBuffer buffer) {
    this.buffer = buffer;
  }

  @Override
  public ByteBuffer rewindAndGet() {
    // Only the position is reset and the limit is kept, so a buffer already read to its limit can
    // be read again from its first byte.
    buffer.position(0);
    return buffer;
  }

  @Override
  public void cleanup() {
    // Do nothing.
  }
}
