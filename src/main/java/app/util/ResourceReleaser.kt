/*
 * Declares a contract with one method that receives any object, or null, to release.
 */
package app.util

interface ResourceReleaser {
    fun release(resource: Any?)
}
