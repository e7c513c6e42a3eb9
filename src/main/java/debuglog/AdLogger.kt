/*
 * Writes ad info and warning messages to the Android log under one fixed tag.
 */
package debuglog

import android.util.Log

object AdLogger {
    private const val TAG = "Ads"

    fun info(message: String) {
        Log.i(TAG, message)
    }

    fun warn(message: String, error: Throwable?) {
        Log.w(TAG, message, error)
    }
}
