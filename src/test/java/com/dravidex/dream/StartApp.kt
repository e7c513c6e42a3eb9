package com.dravidex.dream

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.startup.InitializationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import android.os.Looper
import java.time.Duration

/**
 * Starts the app as Android does, from the manifest's application and launcher activity, lets the
 * splash's 4 s pass and prints the screen then in front with its buttons. A run, not a test: the
 * README's start command runs it.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        ShadowChoreographer.setPaused(true)
        val splash = launch()
        pass(Duration.ofSeconds(4))
        val front = follow(splash.get())
        println("Screen in front: ${front.javaClass.simpleName}; buttons: ${buttons(front.window.decorView).joinToString { it.text }}")
    }

    companion object {
        /** Creates the manifest's providers, as Android does, and starts the launcher activity. */
        fun launch(): ActivityController<out Activity> {
            // The runner creates no providers by itself; this one runs the androidx.startup
            // initializers.
            Robolectric.setupContentProvider(InitializationProvider::class.java, "com.dravidex.dream.androidx-startup")
            val app = RuntimeEnvironment.getApplication()
            // The launcher activity is found as the system would find it; a package without one
            // fails here.
            return open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        }

        /** Creates and shows the activity that the intent names. */
        private fun open(intent: Intent): ActivityController<Activity> {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            return Robolectric.buildActivity(type, intent).setup()
        }

        /**
         * Lets the time pass as on a device, a frame every 16 ms, each running what is then due.
         * It needs ShadowChoreographer.setPaused(true) before the activities start: otherwise each
         * frame moves the clock on at once, and an animation runs its whole length in one go.
         */
        fun pass(time: Duration) {
            // The extra frame means even a time under 16 ms runs one. For example, 4 s gives 251
            // frames, 4016 ms.
            repeat((time.toMillis() / 16 + 1).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        }

        /** Starts the activity that [from] started. */
        fun follow(from: Activity): Activity = open(shadowOf(from).nextStartedActivity).get()

        /**
         * Collects buttons depth-first, in child order.
         */
        fun buttons(view: View): List<Button> = when (view) {
            is Button -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
