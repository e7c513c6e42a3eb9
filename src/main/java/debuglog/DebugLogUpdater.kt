package debuglog

import android.content.Context
import app.util.GlobalObject
import java.util.concurrent.CompletableFuture

class DebugLogUpdater(val context: Context) {

    // Turns ad debug logging on; the future completes when the setting has been applied.
    fun update(): CompletableFuture<Unit> {
        synchronized(GlobalObject.lock) {
            GlobalObject.adDebugLogEnabled = true
        }
        // The setting is applied synchronously above, so the returned future is already complete.
        return CompletableFuture.completedFuture(Unit)
    }
}
