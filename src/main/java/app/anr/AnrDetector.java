/*
 * Scans the processes the system reports in an error state for a not-responding entry with this
 * app's uid. For each match, it captures the main thread's current stack as a JSON array of frame
 * strings and saves it as an ErrorReport. The last saved stack is kept in static state, so the
 * same stack is not saved twice in a row. If CrashGuard already marks this class as crashing, the
 * whole check is skipped, and any failure is handed to CrashGuard.
 */
package app.anr;

import android.app.ActivityManager;
import android.os.Looper;

import checks.Checks;

import com.appodeal.ads.r2_2;
import com.facebook.appevents.g_2;

import crashguard.CrashGuard;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONArray;

import report.ErrorReport;

public abstract class AnrDetector {
  /**
   * Compared against each error entry's uid, so entries from other apps are ignored.
   */
  public static final int uid = android.os.Process.myUid();
  public static final ScheduledExecutorService scheduler =
      Executors.newSingleThreadScheduledExecutor();
  /**
   * Holds the JSON text of the last saved stack and is updated only after a report is saved.
   */
  public static String lastStackTrace = "";
  public static final r2_2 logger = new r2_2(17);

  public static final void reportAnrs(ActivityManager am) {
    if (CrashGuard.isCrashing(AnrDetector.class)) {
      return;
    } else {
      try {
        var processInErrorState = am.getProcessesInErrorState();
        // getProcessesInErrorState returns null when no process is in an error state, so nothing
        // happens then.
        if (processInErrorState != null) {
          for (var report : processInErrorState) {
            if (report.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING
                && report.uid == uid) {
              // The stack comes from the live main thread at this moment, not from the error entry
              // itself.
              var mainThread = Looper.getMainLooper().getThread();
              var stackTrace = mainThread.getStackTrace();
              var currentStackTrace = new JSONArray();
              for (var line : stackTrace) {
                currentStackTrace.put(line.toString());
              }
              var currentStackTraceString = currentStackTrace.toString();
              // the same main-thread stack is reported only once
              if (!Checks.areEqual(currentStackTraceString, lastStackTrace)
                  && g_2.e(mainThread)) {
                lastStackTrace = currentStackTraceString;
                var anr = new ErrorReport(report.shortMsg, currentStackTraceString);
                anr.save();
              }
            }
          }
        }
      } catch (Throwable e) {
        CrashGuard.handle(AnrDetector.class, e);
      }
    }
  }
}
