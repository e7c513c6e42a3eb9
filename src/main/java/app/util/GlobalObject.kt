package app.util

/**
 * Shared mutable state for the whole process.
 */
object GlobalObject {
    /**
     * A plain object that serves as the monitor for synchronized access to the fields below.
     */
    @JvmField
    val lock = Any()

    // Guarded by lock.
    @JvmField
    var adDebugLogEnabled = false
}
