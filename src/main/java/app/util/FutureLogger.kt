package app.util

import android.util.Log
import java.util.concurrent.CompletableFuture

object FutureLogger {
    private const val TAG = "FutureLogger"

    // Logs the outcome of the future under the label once it completes.
    @JvmStatic
    fun attach(future: CompletableFuture<*>, label: String) {
        // The handler runs on whichever thread completes the future. It only logs, and the
        // future's own outcome is left as it was.
        future.whenComplete { _, error ->
            if (error == null) Log.d(TAG, "$label succeeded") else Log.w(TAG, "$label failed", error)
        }
    }
}
