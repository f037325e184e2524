package com.base.app.utility.ads.app_open

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdEventListener
import com.base.app.MainApplication

/**
 * Started when the app returns from the background: shows the loaded app-open ad, then closes.
 * With no ad loaded, or for a buyer, it closes at once.
 */
class WelcomeBackActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = MainApplication.instance
        val helper = app.adsManager.appOpenAdHelper
        val ad = helper.appOpenAd
        // Closing here happens before adShowing is touched, so the flag stays as it was when no ad
        // is shown.
        if (ad == null || app.billingManager.hasSavedPurchase()) {
            finish()
            return
        }
        // Set before show and cleared only in the first callback handed to AdEventListener.
        app.adShowing = true
        ad.setFullScreenContentCallback(AdEventListener(helper, {
            app.adShowing = false
            // The next ad is requested after this one closes, so a later return can find one
            // loaded.
            helper.load(applicationContext)
            finish()
        }, {}))
        ad.show(this)
    }
}
