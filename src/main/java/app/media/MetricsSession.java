/*
 * Holds the media-metrics log session, wrapped in a SessionIdHolder, for use by playback. Its
 * static block builds an instance without an id, but only below API level 31.
 */
package app.media;

import android.media.metrics.LogSessionId;

import preconditions.Conditions;

import util.Platform;

public final class MetricsSession {

  static {
    if (Platform.SDK_INT < 31) {
      new MetricsSession();
    } else {
      int unset = SessionIdHolder.UNSET;
    }
  }

  public final SessionIdHolder session;

  public MetricsSession(LogSessionId logSessionId) {
    this(new SessionIdHolder(logSessionId));
  }

  // a session without an id is only allowed below API level 31
  public MetricsSession() {
    this((SessionIdHolder) null);
    Conditions.checkState(Platform.SDK_INT < 31);
  }

  public MetricsSession(SessionIdHolder session) {
    this.session = session;
  }
}
