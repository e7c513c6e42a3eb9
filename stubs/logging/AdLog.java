// Stand-in for the mobile ads SDK, which cannot be had here: its log, written to Android's log.
package logging;

import android.util.Log;

public final class AdLog {
    private static final String TAG = "Ads";

    private AdLog() {
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void logWarning(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void logCallFailure(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
