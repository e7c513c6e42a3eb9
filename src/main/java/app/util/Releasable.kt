/*
 * Declares a contract with one method, release, that takes nothing and returns nothing.
 */
package app.util

interface Releasable {
    fun release()
}
