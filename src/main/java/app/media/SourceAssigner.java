/*
 * Listener event that copies the load's data type into the MetricsCollector's loadErrorType; the
 * load info, IOException and cancel flag it is given are not kept.
 */
package app.media;

import java.io.IOException;

import source.LoadData;
import source.LoadInfo;

import util.ListenerEvent;

public final class SourceAssigner implements ListenerEvent {
  public final LoadData loadData;

  @Override
  public final void invoke(final Object p0) {
    final MetricsCollector collector = (MetricsCollector) (AnalyticsCallback) p0;
    collector.getClass();
    collector.loadErrorType = this.loadData.dataType;
  }

  public SourceAssigner(final PlaybackEventTime eventTime, final LoadInfo loadInfo, final LoadData loadData,
      final IOException error, final boolean wasCanceled) {
    this.loadData = loadData;
  }
}
