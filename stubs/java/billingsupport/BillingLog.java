/*
 * Part of the stand-in for the Play billing client (not served): its logging and the answer
 * bundles of its store calls (keys RESPONSE_CODE and DEBUG_MESSAGE).
 */
package billingsupport;

import android.os.Bundle;
import android.util.Log;

import billing.BillingResponse;

public final class BillingLog {
    public static final int THREAD_COUNT = Runtime.getRuntime().availableProcessors();

    private BillingLog() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warnException(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    /** The bundle's response code; 6 (error) when the bundle or the code is missing. */
    public static int getResponseCode(Bundle bundle, String tag) {
        if (bundle == null || !bundle.containsKey("RESPONSE_CODE")) {
            warn(tag, "Unexpected null bundle or missing response code.");
            return 6;
        }
        return bundle.getInt("RESPONSE_CODE");
    }

    public static String getDebugMessage(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }

    public static Bundle toBundle(BillingResponse response) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", response.responseCode);
        bundle.putString("DEBUG_MESSAGE", response.debugMessage);
        return bundle;
    }
}
