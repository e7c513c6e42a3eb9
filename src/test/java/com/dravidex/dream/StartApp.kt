package com.dravidex.dream

import android.app.Activity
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
        val splash = launch()
        val front = follow(splash.get(), Duration.ofSeconds(4))
        println("Screen in front: ${front.javaClass.simpleName}; buttons: ${buttons(front.window.decorView).joinToString { it.text }}")
    }

    companion object {
        /** Creates the manifest's providers, as Android does, and starts the launcher activity. */
        fun launch(): ActivityController<out Activity> {
            Robolectric.setupContentProvider(InitializationProvider::class.java, "com.dravidex.dream.androidx-startup")
            val app = RuntimeEnvironment.getApplication()
            val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            return Robolectric.buildActivity(type, intent).setup()
        }

        /** Lets the time pass on the main looper, then starts the activity that [from] started. */
        fun follow(from: Activity, time: Duration): Activity {
            shadowOf(Looper.getMainLooper()).idleFor(time)
            val next = shadowOf(from).nextStartedActivity
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<Activity>
            return Robolectric.buildActivity(type, next).setup().get()
        }

        fun buttons(view: View): List<Button> = when (view) {
            is Button -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
