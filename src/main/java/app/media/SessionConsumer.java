/*
 * In kind 0, stores a load's format on a MetricsCollector as a PendingFormat, tagged with the
 * load's selection reason and with the session id that the SessionTracker resolves for the event's
 * period. The slot used depends on the load's track type. Other kinds only null-check the
 * listener.
 */
package app.media;

import metrics.PendingFormat;

import player.MediaTimeline;
import player.TrackFormat;

import source.LoadData;
import source.PeriodId;

import util.ListenerEvent;

public final class SessionConsumer implements ListenerEvent {
  public final int kind;
  public final PlaybackEventTime eventTime;
  public final LoadData loadData;

  @Override
  public final void invoke(final Object event) {
    switch(this.kind) {
      case 0: {
        final MetricsCollector collector = (MetricsCollector) (AnalyticsCallback) event;
        collector.getClass();
        final PlaybackEventTime eventTime = this.eventTime;
        // Without a period id no session can be resolved, so nothing is recorded.
        if (eventTime.periodId != null) {
          final LoadData loadData = this.loadData;
          final TrackFormat format = loadData.format;
          // These getClass calls make a null format or period id throw NullPointerException before
          // the tracker is locked.
          format.getClass();
          final SessionTracker tracker = collector.sessionTracker;
          final PeriodId periodId = eventTime.periodId;
          periodId.getClass();
          final MediaTimeline timeline = eventTime.timeline;
          String sessionId;
          synchronized (tracker) {
            sessionId = tracker.getSession(
                timeline.getPeriodByUid(periodId.periodUid, tracker.period).windowIndex,
                periodId).id;
          }
          final PendingFormat pendingFormat =
              new PendingFormat(loadData.selectionReason, sessionId, format);
          // the pending format is kept per track type
          final int trackType = loadData.trackType;
          // Track types 0 and 2 go to the video slot, 1 to audio and 3 to text; e.g. type 0 skips
          // this if and reaches the video assignment, type 2 falls out of the inner checks to the
          // same place, and type 4 returns without storing anything.
          if (trackType != 0) {
            if (trackType == 1) {
              collector.pendingAudioFormat = pendingFormat;
              return;
            }
            if (trackType != 2) {
              if (trackType != 3) {
                return;
              }
              collector.pendingTextFormat = pendingFormat;
              return;
            }
          }
          collector.pendingVideoFormat = pendingFormat;
        }
        return;
      }
      default: {
        ((AnalyticsCallback) event).getClass();
        return;
      }
    }
  }

  public SessionConsumer(final PlaybackEventTime eventTime, final LoadData loadData, final int kind) {
    this.kind = kind;
    this.eventTime = eventTime;
    this.loadData = loadData;
  }
}
