/*
 * Sets up the process once in onCreate: preferences, a fixed light theme, activity tracking, a
 * process-wide lifecycle observer, remote-config tuning of ad timing, and the billing product list
 * and connection. onStart reacts when the app returns to the foreground. It opens
 * WelcomeBackActivity for an app-open ad only when there is no saved purchase, the remote flag
 * allows it, an ad is loaded and none is already showing. Ad SDK startup is separate and runs at
 * most once per process through initializeAndLoadAdsAndOpenAd.
 */
package com.base.app

import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.base.app.utility.ads.AdsManager
import com.base.app.utility.ads.app_open.WelcomeBackActivity
import com.base.app.utility.billing.manager.BillingManager
import com.base.app.utility.billing.model.IAPProductType
import com.chibatching.kotpref.Kotpref
import com.coinidentifier.coinsnap.coinvalue.ai.R
import dagger.hilt.android.HiltAndroidApp
import di.ActivityTracker
import app.di.HiltBaseApplication
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import timber.log.Timber
import iap.PurchaseItem
import config.RemoteConfig

@HiltAndroidApp
class MainApplication : HiltBaseApplication(), DefaultLifecycleObserver {
    @Inject
    lateinit var adsManager: AdsManager

    val createdAt = System.currentTimeMillis()
    /**
     * Registered in onCreate; onStart launches the welcome-back screen from its currentActivity.
     */
    val activityTracker = ActivityTracker(0)
    val initialized = AtomicBoolean()
    /**
     * Stays true until the remote config callback overwrites it.
     */
    private var showOpenAdFromBackground = true
    private var firstStart = true

    @Inject
    lateinit var billingManager: BillingManager

    @Inject
    lateinit var remoteConfig: RemoteConfig

    override fun onCreate() {
        // Hilt fills the @Inject fields during this call, so adsManager, billingManager and
        // remoteConfig must not be touched before it.
        super<HiltBaseApplication>.onCreate()
        Kotpref.init(this)
        // Other code reads the application through the companion; reading instance before this
        // assignment throws because it is lateinit.
        instance = this
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        this.registerActivityLifecycleCallbacks(activityTracker)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        remoteConfig.getData {
            adsManager.interstitialConfig.intervalTime =
                remoteConfig.getLong("a1_delay_show_interstitial_interval").toInt().seconds
            adsManager.interstitialConfig.skipFirstTime =
                remoteConfig.getLong("a1_time_skip_show_inter_ad").toInt()
            showOpenAdFromBackground =
                remoteConfig.getBoolean("a1_show_open_ad_from_bg")
            Timber.d("remote config applied")
        }

        // Five products: one in-app purchase and four subscriptions, each id taken from a string
        // resource.
        billingManager.productDetailsList = listOf(
            PurchaseItem(IAPProductType.InApp, getString(R.string.iap_subs_onetime)),
            PurchaseItem(IAPProductType.Subscription, getString(R.string.iap_subs_yearly)),
            PurchaseItem(IAPProductType.Subscription, getString(R.string.iap_subs_yearly_saleoff)),
            PurchaseItem(IAPProductType.Subscription, getString(R.string.iap_subs_monthly)),
            PurchaseItem(IAPProductType.Subscription, getString(R.string.iap_subs_weekly)),
        )
        billingManager.connect(this)

        com.base.app.ReducedMode.init(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // The first start is the app launch itself, not a return from the background.
        if (firstStart) {
            firstStart = false
            return
        }

        if (!billingManager.hasSavedPurchase() &&
            showOpenAdFromBackground &&
            adsManager.appOpenAdHelper.isAdAvailable() &&
            !adShowing
        ) {
            // If no activity is tracked as current, returning from the background shows nothing.
            activityTracker.currentActivity?.let { activity ->
                val intent = Intent(activity, WelcomeBackActivity::class.java)
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Starts the ads SDK and loads the app-open ad, once per process (the splash screen calls it
     * on every launch).
     */
    fun initializeAndLoadAdsAndOpenAd() {
        // Only the first caller flips the flag from false to true, so repeated or concurrent calls
        // skip SDK setup.
        if (initialized.compareAndSet(false, true)) {
            adsManager.initializeAndLoadAdsAndOpenAd()
        }
    }

    /**
     * onStart checks this so a second app-open screen is not started while it is true.
     */
    var adShowing = false

    companion object {
        lateinit var instance: MainApplication
    }
}
