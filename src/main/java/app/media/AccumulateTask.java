/*
 * Listener event that, in kind 0, adds a count and a time to running totals that a
 * MetricsCollector keeps per session. The session id comes from the collector's SessionTracker,
 * looked up for the event's period while holding the tracker's lock. Any other kind only
 * dereferences the listener, so a null listener throws NullPointerException.
 */
package app.media;

import java.util.HashMap;

import player.MediaTimeline;

import source.PeriodId;

import util.ListenerEvent;

public final class AccumulateTask implements ListenerEvent {
  public final int kind;
  public final PlaybackEventTime eventTime;
  public final int count;
  public final long time;

  @Override
  public final void invoke(final Object event) {
    switch(this.kind) {
      case 0: {
        final MetricsCollector collector = (MetricsCollector) (AnalyticsCallback) event;
        collector.getClass();
        final PlaybackEventTime eventTime = this.eventTime;
        final PeriodId periodId = eventTime.periodId;
        // An event without a period id has no session to credit, so it changes no totals.
        if (periodId != null) {
          final SessionTracker tracker = collector.sessionTracker;
          final MediaTimeline timeline = eventTime.timeline;
          String sessionId;
          // The session lookup and the read of the tracker's shared period object happen together
          // under the tracker's monitor.
          synchronized (tracker) {
            sessionId = tracker.getSession(
                timeline.getPeriodByUid(periodId.periodUid, tracker.period).windowIndex,
                periodId).id;
          }
          // totals are kept per session
          final HashMap timeTotals = collector.timeTotals;
          final Long previousTime = (Long) timeTotals.get(sessionId);
          final HashMap countTotals = collector.countTotals;
          final Long previousCount = (Long) countTotals.get(sessionId);
          // A session with no entry yet starts from zero; e.g. a previous time of 300 plus time
          // 200 stores 500, while a first event stores only its own time and count.
          timeTotals.put(sessionId, (previousTime == null ? 0L : previousTime.longValue()) + this.time);
          countTotals.put(sessionId, (previousCount != null ? previousCount.longValue() : 0L) + this.count);
        }
        return;
      }
      default: {
        ((AnalyticsCallback) event).getClass();
        return;
      }
    }
  }

  public AccumulateTask(final PlaybackEventTime eventTime, final int count, final long time,
      final long ignoredValue, final int kind) {
    this.kind = kind;
    this.eventTime = eventTime;
    this.count = count;
    this.time = time;
  }
}
