package app.util

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Process-wide flags; the AtomicBoolean lets any thread read or flip them without a lock.
 */
object AppConfig {
    // Off until a debug build sets it.
    @JvmField
    val debugFlag = AtomicBoolean(false)
}
