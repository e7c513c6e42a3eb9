/*
 * Shows a screen with two buttons, one leading home and one on to downloads, plus a native ad that
 * is loaded into a template when the screen is created. onButtonClick maps each button id to its
 * target intent and hands it to showInterstitial. That method covers the screen with a loading
 * overlay and then reaches openWithInterstitial, either at once or from a main-thread coroutine.
 * onAdLoaded is passed to the native ad loader, so an ad that arrives after the screen is gone can
 * be dealt with.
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
import ads.WhatToDoButtonClickListener
import ads.WhatToDoMenuClickListener
import nativeads.Ad
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WhatToDoActivity : AppCompatActivity() {

    /**
     * While the activity lives, this leaves the ad alone; once the activity is destroyed, a late
     * ad is destroyed here instead of being kept.
     */
    val onAdLoaded: (Ad) -> Unit = { ad ->
        if (isDestroyed) ad.destroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_what_to_do)

        findViewById<Button>(R.id.buttonHome).setOnClickListener(WhatToDoButtonClickListener(this))
        findViewById<Button>(R.id.buttonToDownload).setOnClickListener(WhatToDoMenuClickListener(this))

        AdManager.loadNativeAd(
            this, onAdLoaded,
            findViewById<TemplateView>(R.id.native_template), findViewById<TextView>(R.id.native_loading)
        )
    }

    fun onButtonClick(view: View) {
        // Any other view id falls through, and nothing happens.
        when (view.id) {
            R.id.buttonHome -> showInterstitial(Intent(this, MainActivity::class.java))
            R.id.buttonToDownload -> showInterstitial(Intent(this, DownloadFilesActivity::class.java))
        }
    }

    // As on the main screen: open the target, finish, then show the interstitial; with none
    // ready, load one and go on after 3 s.
    fun showInterstitial(intent: Intent) {
        // The bar fills over 4 s, which is longer than the 3 s wait below, so it is still moving
        // when the target opens.
        findViewById<CircularProgressBar>(R.id.cp).setProgressWithAnimation(100F, 4000L)
        findViewById<FrameLayout>(R.id.loadingLayout).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.mainLayout).isEnabled = false

        if (AdManager.isInterstitialReady()) {
            openWithInterstitial(intent)
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                AdManager.loadInterstitialAd(this@WhatToDoActivity)
                delay(3000)
                openWithInterstitial(intent)
            }
        }
    }

    /**
     * The target is started and this screen is marked finishing before the ad call, so navigation
     * never waits on the ad or on its dismissal.
     */
    private fun openWithInterstitial(intent: Intent) {
        startActivity(intent)
        finish()
        AdManager.showInterstitialAd(this)
    }
}
