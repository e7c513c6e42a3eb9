/*
 * Holds static helpers reached through the companion object. One turns on ad debug logging when a
 * debug flag and the device's developer options are both on. Another walks up the view tree to
 * give an input field the hint of a WithHint ancestor. Two more copy a collection into an array,
 * following the rules of Collection.toArray. The array copies trust the iterator over the reported
 * size, so they grow or trim the result when the two disagree.
 */
package app.util

import android.content.Context
import android.provider.Settings
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.WithHint
import debuglog.AdLogger
import debuglog.DebugLogUpdater

open class MiscUtils : ResourceReleaser {

    companion object {

        // Apply the ads debug log setting based on developer options settings.
        @JvmStatic
        fun applyDebugLogSetting(context: Context) {
            // Developer options are read only when AppConfig.debugFlag is set. A failed settings
            // read is logged and counts as off, so an error never starts an update.
            val isEnabled = if (AppConfig.debugFlag.get()) {
                try {
                    val developerOptionsSetting = Settings.Global.getInt(
                        context.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0
                    )
                    developerOptionsSetting != 0
                } catch (e: Exception) {
                    AdLogger.warn("Fail to determine debug setting.", e)
                    false
                }
            } else {
                false
            }

            if (!isEnabled) {
                return
            }

            // Only update when the shared flag is not set yet.
            val isAlreadyEnabled = synchronized(GlobalObject.lock) {
                GlobalObject.adDebugLogEnabled
            }
            if (!isAlreadyEnabled) {
                // The update is returned as a future and is not awaited here; FutureLogger.attach
                // receives it under the given label.
                val updateFuture = DebugLogUpdater(context).update()
                AdLogger.info("Updating ad debug logging enablement.")
                FutureLogger.attach(updateFuture, "AdDebugLogUpdater.updateEnablement")
            }
        }

        /**
         * Fills an empty hintText from the nearest ancestor view that is a WithHint; an
         * existing hint and a null connection are left alone.
         */
        @JvmStatic
        fun attachHintText(
            connection: InputConnection?, fieldInfo: EditorInfo, view: View
        ): InputConnection? {
            if (connection != null && fieldInfo.hintText == null) {
                var activeView: ViewParent? = view.parent
                // The walk stops at the first parent that is not a View, which is the top of the
                // hierarchy. Only the nearest WithHint ancestor is used; ones further up are not
                // checked.
                while (activeView is View) {
                    if (activeView is WithHint) {
                        fieldInfo.hintText = activeView.getHint()
                        return connection
                    }
                    activeView = activeView.parent
                }
            }

            return connection
        }

        @JvmField
        val stubFactory = ZeroArgFactory<Any>(0)

        @JvmField
        val lazyHolder = LockHolder()

        @JvmField
        val instance = MiscUtils()

        /**
         * This shared zero-length array is returned for every empty collection. Its runtime type
         * is Object[] whatever T is.
         */
        @JvmField
        val EMPTY_ARRAY = arrayOfNulls<Any>(0)

        @JvmStatic
        fun <T> toArray(collection: Collection<T>): Array<T?> {
            // The reported size is only a first guess. A collection that yields more or fewer
            // elements than this still produces an array of exactly the yielded length.
            val size = collection.size
            if (size == 0) {
                @Suppress("UNCHECKED_CAST")
                return EMPTY_ARRAY as Array<T?>
            }

            val iterator = collection.iterator()
            if (!iterator.hasNext()) {
                @Suppress("UNCHECKED_CAST")
                return EMPTY_ARRAY as Array<T?>
            }

            var array = arrayOfNulls<Any>(size)
            var i = 0
            while (true) {
                array[i++] = iterator.next()
                if (i >= array.size) {
                    if (!iterator.hasNext()) {
                        break
                    }

                    // The array grows by about half: for i = 4 the new length is (4 * 3 + 1) >>> 1
                    // = 6, and for i = 10 it is 15. Once that value is not above i, which happens
                    // only for i near Int.MAX_VALUE, the length is capped at Int.MAX_VALUE - 2.
                    // OutOfMemoryError is thrown if i has already reached that cap.
                    val newSize = (i * 3 + 1).ushr(1)
                    val finalSize = if (newSize > i) newSize else if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError() else Int.MAX_VALUE - 2
                    array = array.copyOf(finalSize)
                } else if (!iterator.hasNext()) {
                    // When fewer elements arrive than were allocated, the array is trimmed to i so
                    // that no trailing nulls are returned.
                    array = array.copyOf(i)
                    break
                }
            }

            @Suppress("UNCHECKED_CAST")
            return array as Array<T?>
        }

        /**
         * The caller's array is filled when it has room; otherwise a new array of the same
         * component type, sized to the collection, is used. For example, 2 elements put into a
         * length-5 array return that same array with null in slot 2 and slots 3 and 4 unchanged.
         * An empty collection only nulls slot 0.
         */
        @JvmStatic
        fun <T> toArray(
            collection: Collection<T>,
            array: Array<T?>
        ): Array<T?> {
            val size = collection.size
            if (size != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    @Suppress("UNCHECKED_CAST")
                    var inputArray: Array<T?> = if (size > array.size) {
                        (java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<T?>)
                    } else {
                        array
                    }

                    var i = 0
                    while (true) {
                        inputArray[i++] = iterator.next()
                        if (i >= inputArray.size) {
                            if (!iterator.hasNext()) {
                                return inputArray
                            }

                            val newSize = (i * 3 + 1).ushr(1)
                            val finalSize = if (newSize > i) newSize else if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError() else Int.MAX_VALUE - 2
                            inputArray = inputArray.copyOf(finalSize)
                        } else if (!iterator.hasNext()) {
                            // Only the caller's own array gets the terminating null. A new array
                            // is trimmed instead, so a size-3 collection that yields 2 elements
                            // returns a length-2 array.
                            return if (inputArray === array) {
                                array[i] = null
                                array
                            } else {
                                inputArray.copyOf(i)
                            }
                        }
                    }
                }
            }

            if (array.isNotEmpty()) {
                array[0] = null
            }

            return array
        }
    }

    /**
     * The resource must be a Releasable; it is cast and released directly.
     */
    override fun release(resource: Any?) {
        (resource as Releasable).release()
    }
}
