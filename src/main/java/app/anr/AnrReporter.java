/*
 * Gathers stored error reports from the directory given by g_2.c, keeps those that pass isValid,
 * and sorts them with ModeComparator(2). It uploads at most the first five as a JSON array under
 * the name anr_reports through g_2.i, with an AnrReportCallback in mode 0 that receives those same
 * reports. It returns early when CrashGuard marks the class as crashing or when o0_2.x() is true,
 * and any failure goes to CrashGuard.
 */
package app.anr;

import checks.Checks;

import collections.CollectionHelpers;

import com.bumptech.glide.c_2;
import com.facebook.appevents.g_2;
import com.facebook.internal.m0_2;
import com.facebook.internal.o0_2;

import crashguard.CrashGuard;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;

import ranges.RangeIterator;

import report.ErrorReport;

import sorting.ModeComparator;

public abstract class AnrReporter {
  public static final AtomicBoolean isSending = new AtomicBoolean(false);

  public static final void sendAnrReports() {
    if (CrashGuard.isCrashing(AnrReporter.class)) {
      return;
    } else {
      try {
        if (o0_2.x()) {
          return;
        }
        File reportDirectory = g_2.c();
        File[] reportFiles;
        // A null directory and a null listFiles result both become an empty array, so the loops
        // below run zero times and an empty array is still handed to g_2.i.
        if (reportDirectory == null) {
          reportFiles = new File[0];
        } else {
          reportFiles = reportDirectory.listFiles(new m0_2(3));
          reportFiles = reportFiles == null ? new File[0] : reportFiles;
        }
        var reports = new ArrayList<ErrorReport>(reportFiles.length);
        for (var file : reportFiles) {
          Checks.checkNotNullParameter(file, "file");
          // Every listed file becomes an ErrorReport; those failing isValid are dropped next and
          // are neither sent nor given to the callback.
          reports.add(new ErrorReport(file));
        }
        var validReports = new ArrayList<ErrorReport>();
        for (var report : reports) {
          if (report.isValid()) {
            validReports.add(report);
          }
        }
        // Sorting happens before the cut to five, so the comparator decides which reports go out;
        // e.g. with 8 valid reports the callback gets sample.subList(0, 5), the first five in
        // sorted order.
        var sample = CollectionHelpers.sortedWith(validReports, new ModeComparator(2));
        var validReportsArray = new JSONArray();
        // at most five reports are sent at once
        Iterator iterator = c_2.r0(0, Math.min(sample.size(), 5)).iterator();
        while (((RangeIterator) iterator).hasNext) {
          validReportsArray.put(sample.get(((RangeIterator) iterator).nextInt()));
        }
        // The callback gets only the reports that are sent in this request.
        g_2.i("anr_reports", validReportsArray,
            new AnrReportCallback(new ArrayList<>(sample.subList(0, Math.min(sample.size(), 5))), 0));
      } catch (Throwable e) {
        CrashGuard.handle(AnrReporter.class, e);
      }
    }
  }
}
