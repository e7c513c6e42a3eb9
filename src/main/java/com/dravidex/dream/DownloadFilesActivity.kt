/*
 * Runs the screen that saves the app's bundled shader.zip asset to a document the user picks, with
 * ad steps around saving and navigation. openFileCreator asks the system picker for a zip target
 * under RQ_CREATE_DOC. onActivityResult then passes the chosen Uri to saveFileUsingUri, which
 * copies the asset and posts a notification. The chosen Uri is kept in fileUri and survives
 * recreation through the saved-state bundle.
 */
package com.dravidex.dream

import android.app.AlertDialog
import android.app.DownloadManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.DocumentsContract
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.ads.nativetemplates.TemplateView
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import ads.AdManager
import ads.DialogCancelListener
import ads.DownloadButtonClickListener
import ads.DownloadFilesHolder
import ads.DownloadItemClickListener
import ads.DownloadRowClickListener
import ads.DownloadViewClickListener
import ads.RewardedDialogClickListener
import ads.RewardedAdHolder
import ads.adBeforeDownloadContinuation
import nativeads.Ad
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.IOException
import java.io.OutputStream

class DownloadFilesActivity : AppCompatActivity() {

    val modFileName = "shader.zip"

    /**
     * A native ad that arrives after this activity is destroyed is destroyed at once instead of
     * being kept.
     */
    val onAdLoaded: (Ad) -> Unit = { ad ->
        if (isDestroyed) ad.destroy()
    }

    lateinit var dialog: AlertDialog
    @JvmField
    val rewardListener = DownloadFilesHolder(this)
    var fileUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_download_files)

        findViewById<Button>(R.id.buttonHome).setOnClickListener(DownloadButtonClickListener(this))
        findViewById<Button>(R.id.buttonToInstr).setOnClickListener(DownloadItemClickListener(this))
        findViewById<Button>(R.id.buttonSave).setOnClickListener(DownloadRowClickListener(this))
        findViewById<Button>(R.id.buttonRate).setOnClickListener(DownloadViewClickListener(this))

        AdManager.loadNativeAd(
            this,
            onAdLoaded,
            findViewById<TemplateView>(R.id.native_template),
            findViewById<TextView>(R.id.native_loading)
        )

        // A fresh RewardedAdHolder is put into AdManager before loadRewardedAd is called.
        AdManager.rewardedAd = RewardedAdHolder()
        AdManager.loadRewardedAd(this)

        // Because the dialog is not cancelable, back presses and outside taps don't dismiss it;
        // only its two buttons close it.
        dialog = AlertDialog.Builder(this)
            .setMessage(R.string.rewarded_dialog_message)
            .setNegativeButton(R.string.rewarded_dialog_neg_button, DialogCancelListener.instance)
            .setPositiveButton(R.string.rewarded_dialog_pos_button, RewardedDialogClickListener(this))
            .setCancelable(false)
            .create()

        if (savedInstanceState != null) {
            // Restores the Uri written by onSaveInstanceState, so fileUri survives recreation.
            fileUri = savedInstanceState.getParcelable(KEY_FILE_URI)
        }
    }

    fun onButtonClick(view: View) {
        when (view.id) {
            R.id.buttonHome -> {
                val intent = Intent(this, MainActivity::class.java)
                navigateWithInterstitial(intent)
            }
            R.id.buttonSave -> {
                // There are three outcomes. A ready ad shows the dialog. A network error gives a
                // toast and a new load attempt. Otherwise the overlay is shown while a load starts
                // and adBeforeDownloadContinuation runs on the main thread.
                if (AdManager.isRewardedReady()) {
                    dialog.show()
                } else if (AdManager.isRewardedNetworkError()) {
                    Toast.makeText(this, getString(R.string.toast_internet_error), Toast.LENGTH_SHORT).show()
                    AdManager.loadRewardedAd(this)
                } else {
                    showLoading()
                    AdManager.loadRewardedAd(this)
                    lifecycleScope.launch(Dispatchers.Main) {
                        adBeforeDownloadContinuation(this@DownloadFilesActivity)
                    }
                }
            }
            R.id.buttonRate -> {
                val intent = Intent(this, RateAppInPMActivity::class.java)
                startActivity(intent)
            }
            R.id.buttonToInstr -> {
                val intent = Intent(this, WhatToDoActivity::class.java)
                navigateWithInterstitial(intent)
            }
        }
    }

    /**
     * With an interstitial ready, the target starts and this screen finishes before the ad is
     * shown. Otherwise a load starts, and the same steps run after a fixed 3000 ms wait whether or
     * not the load finished. The coroutine belongs to lifecycleScope, so destroying the activity
     * during the wait cancels it and no navigation happens.
     */
    fun navigateWithInterstitial(intent: Intent) {
        showLoading()
        if (AdManager.isInterstitialReady()) {
            startActivity(intent)
            finish()
            AdManager.showInterstitialAd(this)
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                AdManager.loadInterstitialAd(this@DownloadFilesActivity)
                delay(3000)
                startActivity(intent)
                finish()
                AdManager.showInterstitialAd(this@DownloadFilesActivity)
            }
        }
    }

    private fun saveFileUsingUri(uri: Uri) {
        Log.d(TAG, "onActivityResult: $uri")
        // fileUri is set before the copy so that the catch block can delete the document.
        fileUri = uri
        showLoading()

        try {
            // Both streams are closed when the copy ends, whether or not it failed.
            assets.open(modFileName).use { inputStream ->
                val outputStream: OutputStream = contentResolver.openOutputStream(uri, "wa")!!
                // The document is opened in "wa" (write, append) mode.
                outputStream.use {
                    val buffer = ByteArray(1024 * 8)
                    var read: Int
                    // read returns -1 only at the end of the stream, so each chunk of up to 8192
                    // bytes is written with its real length.
                    while (inputStream.read(buffer).also { read = it } >= 0) {
                        outputStream.write(buffer, 0, read)
                    }
                }
            }

            showSavedNotification()
            hideLoading()
        } catch (e: IOException) {
            Log.e(TAG, "Failed to copy asset file: $fileUri", e)
            Toast.makeText(this, R.string.download_error, Toast.LENGTH_SHORT).show()
            hideLoading()
            // On a copy failure the partly written document is deleted so no broken zip stays in
            // the chosen folder; a document that is gone or can't be deleted is left as it is.
            fileUri?.let { runCatching { DocumentsContract.deleteDocument(contentResolver, it) } }
        }
    }

    fun showSavedNotification() {
        Toast.makeText(this, getString(R.string.toast_saved_in_downloads), Toast.LENGTH_SHORT).show()

        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O on. Creating a channel whose id already exists does
        // not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel("notifications", "notifications", NotificationManager.IMPORTANCE_HIGH)
            )
        }

        val intent = Intent(DownloadManager.ACTION_VIEW_DOWNLOADS)
        // Tapping the notification opens the system's list of downloads. NOTIF_ID is fixed, so a
        // later save replaces the earlier notification.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, DEFAULT_FLAG)
        val builder = NotificationCompat.Builder(this, "notifications").apply {
            setSmallIcon(android.R.drawable.stat_sys_download_done)
            setContentTitle(getString(R.string.notif_title))
            setContentText(getString(R.string.notif_body))
            setContentIntent(pendingIntent)
        }

        val notification = builder.build()
        manager.notify(NOTIF_ID, notification)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_FILE_URI, fileUri)
    }

    /**
     * The picker offers modFileName as the suggested name and reports back to onActivityResult
     * under RQ_CREATE_DOC.
     */
    fun openFileCreator() {
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "application/zip"
        intent.putExtra(Intent.EXTRA_TITLE, modFileName)
        startActivityForResult(intent, RQ_CREATE_DOC)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        // A cancelled picker falls into the else branch and is only logged, as is any other
        // request code. A RESULT_OK without data does nothing.
        if (requestCode == RQ_CREATE_DOC && resultCode == RESULT_OK) {
            if (null != resultData && null != resultData.data) {
                saveFileUsingUri(resultData.data!!)
            }
        } else {
            Log.d(
                TAG,
                "onActivityResult: \nrequestCode: $requestCode \nresultCode: $resultCode \nresultData: $resultData"
            )
        }
    }

    fun hideLoading() {
        findViewById<FrameLayout>(R.id.loadingLayout).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.mainLayout).isEnabled = true
    }

    /**
     * The overlay is shown and mainLayout is disabled; hideLoading undoes both.
     */
    fun showLoading() {
        findViewById<CircularProgressBar>(R.id.cp).setProgressWithAnimation(100F, 4000L)
        findViewById<CircularProgressBar>(R.id.cp).progress = 0F
        findViewById<FrameLayout>(R.id.loadingLayout).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.mainLayout).isEnabled = false
    }

    companion object {
        private const val TAG = "TAG_DOWNLOAD_MOD"
        /**
         * This code links openFileCreator to its result in onActivityResult.
         */
        private const val RQ_CREATE_DOC = 1111
        private const val NOTIF_ID = 1001
        private const val DEFAULT_FLAG = 0
        private const val KEY_FILE_URI = "key_file_uri"
    }
}
