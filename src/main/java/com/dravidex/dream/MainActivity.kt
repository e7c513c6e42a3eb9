/*
 * Runs the start screen, whose two buttons lead to the instructions and download screens, each
 * behind an interstitial step. On creation it puts a fresh InterstitialAdHolder into AdManager,
 * starts loading it, and loads a native ad into the template view. showInterstitial shows the
 * loading overlay first. It then either navigates at once and shows a ready ad, or starts a load
 * and navigates after a fixed delay.
 */
package com.dravidex.dream

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.google.android.ads.nativetemplates.TemplateView
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import ads.AdManager
import ads.InterstitialAdHolder
import ads.MainButtonClickListener
import ads.MainMenuClickListener
import nativeads.Ad
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {

    /**
     * A native ad that arrives after this activity is destroyed is destroyed at once.
     */
    val onAdLoaded: (Ad) -> Unit = { ad ->
        if (isDestroyed) ad.destroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        findViewById<Button>(R.id.buttonToInstr).setOnClickListener(MainButtonClickListener(this))
        findViewById<Button>(R.id.buttonToDownload).setOnClickListener(MainMenuClickListener(this))

        AdManager.interstitialAd = InterstitialAdHolder()
        AdManager.loadInterstitialAd(this)

        AdManager.loadNativeAd(
            this, onAdLoaded,
            findViewById<TemplateView>(R.id.native_template), findViewById<TextView>(R.id.native_loading)
        )
    }

    fun onButtonClick(view: View) {
        when (view.id) {
            R.id.buttonToInstr -> {
                val intent = Intent(this, WhatToDoActivity::class.java)
                showInterstitial(intent)
            }
            R.id.buttonToDownload -> {
                val intent = Intent(this, DownloadFilesActivity::class.java)
                showInterstitial(intent)
            }
        }
    }

    fun showInterstitial(intent: Intent) {
        findViewById<CircularProgressBar>(R.id.cp).setProgressWithAnimation(100F, 4000L)
        findViewById<CircularProgressBar>(R.id.cp).progress = 0F
        findViewById<FrameLayout>(R.id.loadingLayout).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.mainLayout).isEnabled = false

        // The next activity starts and this one finishes before showInterstitialAd is called with
        // this activity. Without a ready ad, the load and the 3000 ms wait run in lifecycleScope,
        // so destroying the activity during the wait cancels the navigation.
        if (AdManager.isInterstitialReady()) {
            startActivity(intent)
            finish()
            AdManager.showInterstitialAd(this)
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                AdManager.loadInterstitialAd(this@MainActivity)
                // Показать через 3 сек
                delay(3000)
                startActivity(intent)
                finish()
                AdManager.showInterstitialAd(this@MainActivity)
            }
        }
    }
}
