/*
 * Listener event that writes its kind into the MetricsCollector as the discontinuity reason, and
 * also sets isSeeking when kind is 1. The position infos and event time it is given are not kept.
 */
package app.media;

import player.PositionInfo;

import util.ListenerEvent;

public final class StateUpdater implements ListenerEvent {
  public final int kind;

  @Override
  public final void invoke(final Object p0) {
    final AnalyticsCallback listener = (AnalyticsCallback) p0;
    listener.getClass();
    final MetricsCollector collector = (MetricsCollector) listener;
    final int kind = this.kind;
    if (kind == 1) {
      collector.isSeeking = true;
    }
    collector.discontinuityReason = kind;
  }

  public StateUpdater(final int kind, final PositionInfo previous, final PositionInfo current,
      final PlaybackEventTime eventTime) {
    this.kind = kind;
  }
}
