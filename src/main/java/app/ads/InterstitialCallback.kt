/*
 * Adapts the full-screen content callbacks to two kinds of ad owner. Each constructor fixes mode
 * and stores owner, state, activity and two callbacks. Each override switches on mode and casts
 * owner and state back to match. In mode 0, show sets the controller's showing flag, and failure
 * or dismissal clears the AppOpenAd, resets showing, runs onDone, then reloads. In mode 1, failure
 * or dismissal clears the holder slot that held the shown ad, starts a new load and dismisses the
 * holder's dialog before running onDone.
 */
package app.ads

import ads.AppOpenAdController
import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlin.jvm.internal.Ref
import timber.log.Timber

/**
 * No-argument, no-result callback type used for onDone and onShowed.
 */
private typealias ActionCallback = () -> Unit

// Full-screen ad callbacks; [mode] 0 serves an AppOpenAdController, 1 an InterstitialAdHolder.
class InterstitialCallback : FullScreenContentCallback {
    /**
     * 0 comes from the AppOpenAdController constructor and 1 from the Ref constructor. The casts of
     * owner and state rely on this pairing.
     */
    val mode: Int

    /**
     * An AppOpenAdController in mode 0 and a shared Ref.ObjectRef<InterstitialAd> in mode 1; it is
     * read back with an unchecked cast, so it must match mode.
     */
    val owner: Any

    /**
     * The AppOpenAd to clear in mode 0, or the InterstitialAdHolder whose slots, dialog and
     * loadStartTime are updated in mode 1.
     */
    val state: Any

    /**
     * Passed to reload in mode 0 and, cast to AppCompatActivity?, to loadAd in mode 1; it may be
     * null.
     */
    val activity: Activity?

    val onDone: ActionCallback

    val onShowed: ActionCallback

    /**
     * Mode 0: onDone takes preloadAllAdsNew and onShowed takes actionCallback.
     */
    constructor(loadedAd: AppOpenAdController, adHolder: AppOpenAd, preloadAllAdsNew: ActionCallback, activity: Activity?, actionCallback: ActionCallback) : super() {
        mode = 0
        this.owner = loadedAd
        state = adHolder
        onDone = preloadAllAdsNew
        this.activity = activity
        onShowed = actionCallback
    }

    /**
     * onDone receives onAdsClosed and onShowed receives onAdsImpression, so onAdShowedFullScreenContent() fires the
     * impression callback.
     */
    constructor(loadedAd: Ref.ObjectRef<InterstitialAd>, adHolder: InterstitialAdHolder, activity: AppCompatActivity?, onAdsClosed: ActionCallback, onAdsImpression: ActionCallback) : super() {
        mode = 1
        owner = loadedAd
        this.state = adHolder
        this.onDone = onAdsClosed
        this.activity = activity
        this.onShowed = onAdsImpression
    }

    override fun onAdShowedFullScreenContent() {
        when (mode) {
            0 -> {
                Timber.d("Full-screen ad event")
                val nativeAdHolder = owner as AppOpenAdController
                // showing is set before onShowed runs, so the callback already sees the controller
                // as showing.
                nativeAdHolder.showing = true
                onShowed.invoke()
            }
            else -> {
                Timber.d("Full-screen ad event")
                onShowed.invoke()
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (mode) {
            0 -> {
                Timber.e("Full-screen ad failed to show: %s", adError.message)
                val nativeAdHolder = owner as AppOpenAdController
                // On failure the ad is cleared before showing is reset; dismissal does these two
                // steps in the opposite order.
                nativeAdHolder.clearAd(state as AppOpenAd)
                nativeAdHolder.showing = false
                onDone.invoke()
                // reload runs last, after onDone has returned.
                nativeAdHolder.reload(activity)
            }
            else -> {
                Timber.e("Full-screen ad failed to show: %s", adError.message)
                val loadedAd = owner as Ref.ObjectRef<InterstitialAd>
                val adHolder = state as InterstitialAdHolder
                // Slots are compared with ==; if the shown ad matches neither slot, nothing is
                // cleared but a new load still starts.
                if (loadedAd.element == adHolder.interstitialAd) {
                    adHolder.interstitialAd = null
                } else if (loadedAd.element == adHolder.priceAd) {
                    adHolder.priceAd = null
                }
                adHolder.loadAd(activity as AppCompatActivity?)
                if (adHolder.dialog != null) {
                    adHolder.dialog!!.dismiss()
                }
                onDone.invoke()
            }
        }
    }

    override fun onAdDismissedFullScreenContent() {
        when (mode) {
            0 -> {
                Timber.d("Full-screen ad event")
                val nativeAdHolder = owner as AppOpenAdController
                nativeAdHolder.showing = false
                nativeAdHolder.clearAd(state as AppOpenAd)
                onDone.invoke()
                nativeAdHolder.reload(activity)
            }
            else -> {
                Timber.d("Full-screen ad event")
                val loadedAd = owner as Ref.ObjectRef<InterstitialAd>
                val adHolder = state as InterstitialAdHolder
                // Unlike the failure path, any ad not equal to interstitialAd clears priceAd,
                // including one that matches neither slot.
                if (loadedAd.element == adHolder.interstitialAd) {
                    adHolder.interstitialAd = null
                } else {
                    adHolder.priceAd = null
                }
                adHolder.loadAd(activity as AppCompatActivity?)
                // loadStartTime is stamped only on dismissal, and only after loadAd has been
                // called.
                adHolder.loadStartTime = System.currentTimeMillis()
                if (adHolder.dialog != null) {
                    adHolder.dialog!!.dismiss()
                }
                // onDone runs last, after the dialog has been dismissed.
                onDone.invoke()
            }
        }
    }


}
