/*
 * Listener event whose invoke only null-checks the analytics callback. It ignores its constructor
 * arguments and also serves as a CodecProvider.
 */
package app.media;

import codec.CodecProvider;

import util.ListenerEvent;

public final class NoopConsumer implements ListenerEvent, CodecProvider {
  public NoopConsumer(final PlaybackEventTime eventTime, final int value, final int otherValue) {}

  @Override
  public void invoke(final Object p0) {
    ((AnalyticsCallback) p0).getClass();
  }

  public NoopConsumer() {}
}
