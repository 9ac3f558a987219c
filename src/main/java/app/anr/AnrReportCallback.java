/*
 * Handles the server's reply to an ANR report upload. When the reply has no error and its JSON
 * body's success field is true, the file name of each report sent in that request is passed to
 * g_2.b. In mode 0 this runs inside the CrashGuard checks for AnrReporter; other modes run the
 * same steps without that guard.
 */
package app.anr;

import checks.Checks;

import com.facebook.appevents.g_2;
import com.facebook.g0_2;
import com.facebook.r_2;
import com.facebook.y_2;

import crashguard.CrashGuard;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import report.ErrorReport;

public final class AnrReportCallback implements y_2 {
  /**
   * Raw list holding exactly the reports included in the request; it is cast to a list of
   * ErrorReport when iterated.
   */
  public final List validReports;
  /**
   * 0 selects the CrashGuard-guarded path, and any other value runs the unguarded copy.
   */
  public final int mode;

  public AnrReportCallback(List validReports, int mode) {
    this.validReports = validReports;
    this.mode = mode;
  }

  /**
   * The reply counts as a success only with a null error and a body whose success field is true. A
   * missing body gives null, which never equals TRUE. A missing or non-boolean success field makes
   * getBoolean throw JSONException, which is caught and leaves the reports where they are.
   */
  @Override
  public final void a(g0_2 response) {
    JSONObject responseObject = response.d;
    r_2 error = response.c;
    switch (this.mode) {
      case 0:
        {
          // Does nothing once CrashGuard marks AnrReporter as crashing.
          if (!CrashGuard.isCrashing(AnrReporter.class)) {
            try {
              Checks.checkNotNullParameter(this.validReports, "$validReports");
              if (error == null) {
                try {
                  if (Checks.areEqual(
                      responseObject != null
                          ? Boolean.valueOf(responseObject.getBoolean("success"))
                          : null,
                      Boolean.TRUE)) {
                    // sent reports are removed from storage
                    for (ErrorReport report : (List<ErrorReport>) this.validReports) {
                      g_2.b(report.fileName);
                    }
                  }
                } catch (JSONException e) {
                  // an unreadable response leaves the reports in place
                }
              }
            } catch (Throwable e) {
              CrashGuard.handle(AnrReporter.class, e);
            }
          }
          return;
        }
      default:
        {
          // Without the CrashGuard wrapper, any exception other than JSONException leaves this
          // method.
          Checks.checkNotNullParameter(this.validReports, "$validReports");
          if (error == null) {
            try {
              if (Checks.areEqual(
                  responseObject != null
                      ? Boolean.valueOf(responseObject.getBoolean("success"))
                      : null,
                  Boolean.TRUE)) {
                for (ErrorReport report : (List<ErrorReport>) this.validReports) {
                  g_2.b(report.fileName);
                }
              }
            } catch (JSONException e) {
              // an unreadable response leaves the reports in place
            }
          }
          return;
        }
    }
  }
}
