/*
 * Robolectric tests of app start. They cover the application activating analytics and tracking the
 * current activity, the splash screen's 4 s countdown, and the app open ad manager loading,
 * showing and expiring ads. Frames are paused before each test, so StartApp.pass moves time in 16
 * ms steps. After each test, the process-wide startup and lifecycle singletons are reset so that
 * the next launch behaves like a new process.
 */
package com.dravidex.dream

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.yandex.metrica.YandexMetrica
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** App start, the splash and the app open ad. */
@RunWith(RobolectricTestRunner::class)
class AppFlowTest {
    /**
     * The cast gives access to the ad manager and the current activity, which the tests read from
     * the manifest's application class.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MetricaForApp

    @Before
    fun pauseFrames() {
        // With frames paused, time moves only through StartApp.pass, so delays and animations
        // advance at device pace.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun endProcess() {
        // Robolectric keeps androidx.startup and ProcessLifecycleOwner from test to test; the next
        // test's process starts afresh, without this one's observer.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val owner = ProcessLifecycleOwner.get()
        owner.lifecycle.removeObserver(app)
        (owner.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.CREATED
        // Zero counters with both sent flags true match an owner that has never seen an activity
        // start, so the next start counts as a fresh foreground event.
        for ((name, value) in mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true)) {
            ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        }
    }

    /**
     * Runs 100 ms of frames so that loads and callbacks already posted can complete.
     */
    private fun settle() = StartApp.pass(Duration.ofMillis(100))

    @Test
    fun `app start activates analytics, tracks the started activity and loads an app open ad on foreground`() {
        val splash = StartApp.launch().get()

        assertEquals("YOUR_APPMETRICA_API_KEY", YandexMetrica.activeConfig.apiKey)
        // The application registers itself with analytics, which is how the current activity gets
        // tracked.
        assertSame(app, YandexMetrica.trackedApplication)
        assertSame(splash, app.currentActivity)
        settle()
        // The splash coming to the foreground is what started this load.
        assertNotNull(app.appOpenAdManager.appOpenAd)
    }

    @Test
    fun `from the launcher the splash fills its bar over 4 s, shows the loaded ad and its dismissal opens main`() {
        val splash = StartApp.launch().get()
        val cp = splash.findViewById<CircularProgressBar>(R.id.cp)
        settle()
        val loaded = app.appOpenAdManager.appOpenAd

        // Passing the full countdown fills the bar, shows the loaded ad and moves on.
        StartApp.pass(Duration.ofSeconds(4))

        assertEquals(100f, cp.progress)
        // Shown and dismissed: the next one is loaded in its place.
        assertTrue(loaded != null && app.appOpenAdManager.appOpenAd !== loaded)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun `with no app open ad the splash goes straight to main and a load starts`() {
        // No foreground event: nothing has loaded an ad when the countdown ends.
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val manager = app.appOpenAdManager

        // With no ad to show, the countdown still navigates, and the load it starts completes
        // within the 4 s passed.
        StartApp.pass(Duration.ofSeconds(4))

        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
        assertTrue(manager.isAdAvailable)
    }

    @Test
    fun `returning to the foreground shows the loaded ad for the current activity, then loads the next`() {
        val splash = StartApp.launch()
        settle()
        val shown = app.appOpenAdManager.appOpenAd

        // Stopping the only activity sends the process to the background, and restarting it brings
        // it back, which shows the ad at once.
        splash.pause().stop()
        StartApp.pass(Duration.ofSeconds(1))
        splash.start()
        assertTrue(app.appOpenAdManager.isShowingAd)
        settle()

        assertFalse(app.appOpenAdManager.isShowingAd)
        // After dismissal, a different ad has already been loaded.
        assertTrue(app.appOpenAdManager.isAdAvailable && app.appOpenAdManager.appOpenAd !== shown)
    }

    @Test
    fun `an ad older than 4 h is unavailable and a second show while one shows returns at once`() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val manager = app.appOpenAdManager
        manager.loadAd(main)
        settle()
        assertTrue(manager.isAdAvailable)

        // settle has already passed 100 ms, so moving the load time back 4 h puts it more than 4 h
        // ago.
        manager.loadTimeMillis -= 4 * 3600 * 1000L
        assertFalse(manager.isAdAvailable)

        var finished = false
        // With isShowing set, showAd returns without ever running the completion callback.
        manager.isShowing = true
        manager.showAd(main) { finished = true }
        assertFalse(finished)
    }
}
