/*
 * Wraps a non-null byte array as a resource handle that reports byte[] as its class and the array
 * length as its size; recycling releases nothing.
 */
package app.buffer;

import engine.ResourceHandle;

import java.util.Objects;

public class ByteArrayResource implements ResourceHandle<byte[]> {

  public final byte[] data;

  public ByteArrayResource(byte[] data) {
    this.data = Objects.requireNonNull(data, "Argument must not be null");
  }

  @Override
  public Class<byte[]> getResourceClass() {
    return byte[].class;
  }

  @Override
  public byte[] get() {
    return data;
  }

  @Override
  public int length() {
    return data.length;
  }

  @Override
  public void recycle() {

  }
}
