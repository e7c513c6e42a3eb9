/*
 * Robolectric tests of the main, instructions, download and rate screens. They cover native ad
 * display, navigation gated by interstitials, rewarded-ad gating of the save flow, copying the
 * bundled archive into a created document, and the store link. setUp pauses frames and gives
 * AdManager a fresh interstitial holder; small helpers open screens, click views and read which
 * activity a screen started. ReadOnlyDocuments is a provider that refuses every write and records
 * calls, and it drives the failed-copy path.
 */
package com.dravidex.dream

import ads.AdManager
import ads.InterstitialAdHolder
import ads.NativeAdListener
import adsdk.LoadFailure
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.View
import android.widget.TextView
import com.google.android.ads.nativetemplates.TemplateView
import nativead.NativeAdItem
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.FileNotFoundException
import java.time.Duration

/** The main, instructions, download and rate screens. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /**
     * Holds the temporary files used as target documents; they are deleted after each test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ShadowChoreographer.setPaused(true)
        // As the main screen, through which the others are reached, does.
        AdManager.interstitialAd = InterstitialAdHolder()
    }

    private fun settle() = StartApp.pass(Duration.ofMillis(100))
    /**
     * Runs the activity through create, start and resume before it is used.
     */
    private fun <T : Activity> open(type: Class<T>) = Robolectric.buildActivity(type).setup()
    /**
     * Gives null when nothing was started, which the 3 s wait test relies on.
     */
    private fun started(from: Activity) = shadowOf(from).nextStartedActivity?.component?.className
    private fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()

    /**
     * Opens a fresh screen for each target so no click lands on a finishing activity; 3 s covers
     * the wait taken when no interstitial is ready.
     */
    private fun assertLeads(type: Class<out Activity>, vararg targets: Pair<Int, Class<*>>) {
        for ((id, target) in targets) {
            val screen = open(type).get()
            click(screen, id)
            StartApp.pass(Duration.ofSeconds(3))
            assertEquals(target.name, started(screen))
        }
    }

    /** Hands out documents that cannot be written, and records what is asked of it. */
    class ReadOnlyDocuments : ContentProvider() {
        val calls = mutableListOf<String>()
        /**
         * Every open fails, so any copy into a document of this provider fails.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = throw FileNotFoundException("read-only")
        /**
         * Document deletion arrives here; the method name is recorded and null is returned.
         */
        override fun call(method: String, arg: String?, extras: Bundle?): Bundle? = null.also { calls += method }
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun `the native ad shows in its template once loaded, both hide on a failure, and a late ad is destroyed`() {
        val controller = open(MainActivity::class.java)
        val main = controller.get()
        val template = main.findViewById<TemplateView>(R.id.native_template)
        val fallback = main.findViewById<View>(R.id.native_loading)
        settle()
        // Once loaded, the template shows and the loading text is hidden.
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE), listOf(template.visibility, fallback.visibility))
        // The template's first child carries the ad's text.
        assertTrue((template.getChildAt(0) as TextView).text.isNotEmpty())

        // A failure also hides the loading text, leaving both hidden.
        NativeAdListener(template, fallback).onLoadFailed(LoadFailure(3, "No fill"))
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE), listOf(template.visibility, fallback.visibility))

        val late = object : NativeAdItem("late") {
            var destroyed = false
            override fun destroy() { destroyed = true }
        }
        main.onAdLoaded(late)
        // While the activity lives, onAdLoaded leaves the ad alone.
        assertFalse(late.destroyed)
        controller.destroy()
        main.onAdLoaded(late)
        // After destruction, the same call destroys the late ad.
        assertTrue(late.destroyed)
    }

    @Test
    fun `with an interstitial ready a main button opens its target at once, then the ad shows once`() {
        val main = open(MainActivity::class.java).get()
        settle()

        click(main, R.id.buttonToInstr)
        assertEquals(WhatToDoActivity::class.java.name, started(main))
        // The target is started and main is finishing before the ad shows.
        assertTrue(main.isFinishing)
        settle()
        // The ad's show callback has logged under its tag within 100 ms.
        assertTrue(ShadowLog.getLogsForTag("ADS_INTERSTITIAL").any { it.msg == "Ad showed fullscreen content." })
        // The shown ad is used up, so no interstitial is ready afterwards.
        assertFalse(AdManager.isInterstitialReady())
    }

    @Test
    fun `with no interstitial ready a main button shows loading and opens its target after 3 s`() {
        val main = open(MainActivity::class.java).get()
        // Clearing the held ad leaves no interstitial ready.
        AdManager.interstitialAd.interstitialAd = null

        click(main, R.id.buttonToDownload)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.loadingLayout).visibility)
        StartApp.pass(Duration.ofMillis(2900))
        // At 2.9 s nothing has started yet.
        assertNull(started(main))
        StartApp.pass(Duration.ofMillis(200))
        // By 3.1 s the target has started, in line with the 3 s delay.
        assertEquals(DownloadFilesActivity::class.java.name, started(main))
        assertTrue(main.isFinishing)
    }

    @Test
    fun `the instructions and download screens' buttons reach their targets`() {
        assertLeads(WhatToDoActivity::class.java,
            R.id.buttonHome to MainActivity::class.java, R.id.buttonToDownload to DownloadFilesActivity::class.java)
        assertLeads(DownloadFilesActivity::class.java,
            R.id.buttonHome to MainActivity::class.java, R.id.buttonToInstr to WhatToDoActivity::class.java,
            R.id.buttonRate to RateAppInPMActivity::class.java)
    }

    @Test
    fun `save with a rewarded ad ready asks first, cancel closes, watch shows the ad and the reward opens the file creator`() {
        val download = open(DownloadFilesActivity::class.java).get()
        settle()

        click(download, R.id.buttonSave)
        // With a rewarded ad ready, save first asks through a dialog.
        assertTrue(download.dialog.isShowing)
        // The negative button closes the dialog and starts nothing.
        download.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle()
        assertFalse(download.dialog.isShowing)

        click(download, R.id.buttonSave)
        download.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        // Watching shows the ad, which is then used up.
        assertFalse(AdManager.isRewardedReady())
        val creator = shadowOf(download).nextStartedActivityForResult.intent
        // The reward opens the document creator with a zip type and a suggested title of
        // shader.zip.
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, creator.action)
        assertEquals("application/zip", creator.type)
        assertEquals("shader.zip", creator.getStringExtra(Intent.EXTRA_TITLE))
    }

    @Test
    fun `save without a ready ad, a network error shows the toast and reloads, otherwise the dialog follows the reload`() {
        val download = open(DownloadFilesActivity::class.java).get()
        settle()
        // Reports a load failure described as a network error, so save takes the toast path.
        AdManager.rewardedAd.loadCallback.onLoadFailed(LoadFailure(2, "Network error"))

        click(download, R.id.buttonSave)
        assertEquals(download.getString(R.string.toast_internet_error), ShadowToast.getTextOfLatestToast())
        settle()
        // The reload started by save clears the network-error state within 100 ms.
        assertFalse(AdManager.isRewardedNetworkError())

        // With no ad held and no network error, save shows loading, reloads, waits 3 s, then hides
        // loading and opens the dialog.
        AdManager.rewardedAd.rewardedAd = null
        click(download, R.id.buttonSave)
        val loading = download.findViewById<View>(R.id.loadingLayout)
        assertEquals(View.VISIBLE, loading.visibility)
        StartApp.pass(Duration.ofSeconds(3))
        assertEquals(View.GONE, loading.visibility)
        assertTrue(download.dialog.isShowing)
    }

    @Test
    fun `the created document receives shader zip, then the saved toast and the notification`() {
        val download = open(DownloadFilesActivity::class.java).get()
        val file = folder.newFile("shader.zip")

        download.openFileCreator()
        val request = shadowOf(download).nextStartedActivityForResult.intent
        // Returns the temporary file as the created document.
        shadowOf(download).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))

        // The document holds exactly the bytes of the bundled asset.
        assertArrayEquals(download.assets.open("shader.zip").readBytes(), file.readBytes())
        assertEquals(download.getString(R.string.toast_saved_in_downloads), ShadowToast.getTextOfLatestToast())
        // Exactly one notification is posted, with the app's title.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(download.getString(R.string.notif_title), notification.extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun `a failed copy shows the error and deletes the document, a cancelled result writes nothing`() {
        // Registers the provider under the docs authority, so the URIs below resolve to it.
        val documents = Robolectric.setupContentProvider(ReadOnlyDocuments::class.java, "docs")
        val download = open(DownloadFilesActivity::class.java).get()

        download.openFileCreator()
        var request = shadowOf(download).nextStartedActivityForResult.intent
        // The copy fails because the provider refuses to open the document.
        shadowOf(download).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.parse("content://docs/document/1")))
        assertEquals(download.getString(R.string.download_error), ShadowToast.getTextOfLatestToast())
        // The failed document is deleted through one deleteDocument call.
        assertEquals(listOf("android:deleteDocument"), documents.calls)
        // The loading overlay is hidden again after the failure.
        assertEquals(View.GONE, download.findViewById<View>(R.id.loadingLayout).visibility)

        val file = folder.newFile("shader.zip")
        download.openFileCreator()
        request = shadowOf(download).nextStartedActivityForResult.intent
        shadowOf(download).receiveResult(request, Activity.RESULT_CANCELED, Intent().setData(Uri.fromFile(file)))
        // A cancelled result leaves the file empty.
        assertEquals(0, file.length())
        // The count stays at 1, the error toast from before, so a cancel shows no toast.
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun `the chosen document survives recreation`() {
        val controller = open(DownloadFilesActivity::class.java)
        val uri = Uri.parse("content://docs/document/1")
        controller.get().fileUri = uri
        val state = Bundle().also { controller.saveInstanceState(it) }
        // A new activity built from the saved bundle restores the same URI.
        assertEquals(uri, Robolectric.buildActivity(DownloadFilesActivity::class.java).setup(state).get().fileUri)
    }

    @Test
    fun `rate shows the native ad and opens the store app, or the store's web page where no app takes market links`() {
        val rate = open(RateAppInPMActivity::class.java).get()
        settle()
        // The native ad shows here as on the other screens.
        assertEquals(View.VISIBLE, rate.findViewById<View>(R.id.native_template).visibility)

        click(rate, R.id.buttonRateApp)
        // By default the store app's market link is opened.
        assertEquals("market://details?id=com.dravidex.dream", shadowOf(rate).nextStartedActivity.dataString)

        // With activity checks on, starting an intent that no activity resolves throws, so the
        // market link now fails.
        shadowOf(app).checkActivities(true)
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dravidex.dream"))
        val browser = ActivityInfo().apply { packageName = "browser"; name = "Browser" }
        shadowOf(app.packageManager).addResolveInfoForIntent(web, ResolveInfo().apply { activityInfo = browser })
        click(rate, R.id.buttonRateApp)
        // Only the web intent resolves, so the fallback opens the store's web page.
        assertEquals(web.dataString, shadowOf(rate).nextStartedActivity.dataString)
    }
}
