package com.base.app.utility.ads

import adsize.AdSizeType
import ads.AppOpenAdController
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.ads.InterstitialAdHolder
import app.ads.LoadingDialog
import app.ads.InterstitialCallback
import com.base.app.utility.billing.manager.BillingPref
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * The app's ads: interstitials between screens, banners, the native ad pool and the app-open ad.
 * A saved purchase ([BillingPref.isPremium]) turns every one of them off.
 */
class AdsManager(@JvmField val context: Context) {
    class InterstitialConfig {
        /** Minimum time between two interstitials. */
        var intervalTime: Duration = 30.seconds

        /** Number of first interstitial requests that show nothing. */
        var skipFirstTime: Int = 0
    }

    @JvmField
    val interstitialConfig = InterstitialConfig()

    @JvmField
    val interstitialAdHolder = InterstitialAdHolder()

    @JvmField
    val appOpenAdHelper = AppOpenAdController(this)

    @JvmField
    val nativeAdLoader = NativeAdLoader(context)

    /**
     * Counts every non-buyer request, shown or not, so skipFirstTime counts skipped requests too.
     */
    private var interstitialRequests = 0
    /**
     * Zero means no interstitial has been shown yet, which the interval check never treats as too
     * soon.
     */
    private var lastInterstitialShown = 0L

    /** Starts the SDK and preloads the interstitial and the app-open ad. */
    fun initializeAndLoadAdsAndOpenAd() {
        // Buyers never start the SDK, so nothing is preloaded for them.
        if (BillingPref.isPremium) return
        MobileAds.initialize(context)
        interstitialAdHolder.loadAd(context)
        appOpenAdHelper.load(context)
    }

    fun showInterstitial(activity: Activity, onDone: () -> Unit) =
        showInterstitial(activity, false, onDone)

    /**
     * Shows a loaded interstitial, then runs [onDone] when it closes. Buyers, the first
     * [InterstitialConfig.skipFirstTime] requests, requests within [InterstitialConfig.intervalTime]
     * of the last ad, and requests with no ad loaded run [onDone] at once.
     */
    fun showInterstitial(activity: Activity, isManualLoading: Boolean, onDone: () -> Unit) {
        if (BillingPref.isPremium) {
            onDone()
            return
        }
        interstitialRequests++
        val holder = interstitialAdHolder
        // Either loaded ad will do; interstitialAd is preferred over priceAd.
        val ad: InterstitialAd? = holder.interstitialAd ?: holder.priceAd
        val now = System.currentTimeMillis()
        // Example: with 30 seconds, a request 20 seconds after the last shown ad is too soon.
        val tooSoon = lastInterstitialShown != 0L &&
            now - lastInterstitialShown < interstitialConfig.intervalTime.inWholeMilliseconds
        if (ad == null || interstitialRequests <= interstitialConfig.skipFirstTime || tooSoon) {
            onDone()
            // A skipped request still asks the holder to load, so an ad can be ready for the next
            // one.
            holder.loadAd(activity)
            return
        }
        val loaded = Ref.ObjectRef<InterstitialAd>()
        loaded.element = ad
        ad.setFullScreenContentCallback(
            InterstitialCallback(loaded, holder, activity as? AppCompatActivity, onDone, {})
        )
        if (isManualLoading) {
            holder.dialog = LoadingDialog(activity).also { it.show() }
        }
        // Recorded before show, so the interval counts from this attempt.
        lastInterstitialShown = now
        ad.show(activity)
    }

    /**
     * Loads a banner of [sizeType] into [container]; [onResult] gets true once it shows, false
     * when it fails. Buyers get no banner.
     */
    fun loadBanner(
        container: ViewGroup,
        sizeType: AdSizeType,
        context: Context,
        onResult: (Boolean) -> Unit,
        adUnitId: String,
    ) {
        if (BillingPref.isPremium) {
            // Old views are removed, so a buyer's container ends up empty.
            container.removeAllViews()
            onResult(false)
            return
        }
        val adView = AdView(context)
        adView.setAdUnitId(adUnitId)
        adView.setAdSize(sizeType.adSize)
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                onResult(true)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                // A failed banner is taken out and destroyed, leaving the container empty.
                container.removeView(adView)
                adView.destroy()
                onResult(false)
            }
        })
        // One banner per container: earlier views are cleared before the new one is added.
        container.removeAllViews()
        container.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }
}
