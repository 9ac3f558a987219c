/*
 * A single shared Runnable whose run has no effect beyond reading a static field of the alarm
 * scheduler broadcast receiver and discarding it.
 */
package app.tasks;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class AlarmReceiverTask implements Runnable {
  public static final AlarmReceiverTask INSTANCE = new AlarmReceiverTask();

  public final void run() {
    // Only reads the receiver's static field.
    int ignored = AlarmManagerSchedulerBroadcastReceiver.a;
  }
}
