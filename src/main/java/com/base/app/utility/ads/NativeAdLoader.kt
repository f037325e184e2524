package com.base.app.utility.ads

import android.content.Context
import com.base.app.utility.billing.manager.BillingPref
import com.coinidentifier.coinsnap.coinvalue.ai.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

/** The pool of preloaded native ads the screens show; empty until an ad arrives. */
class NativeAdLoader(private val context: Context) {
    /**
     * The list is replaced with a new one on every ad and never mutated, so each append counts as
     * a new value and collectors of the StateFlow see it.
     */
    private val _nativeAds = MutableStateFlow<List<NativeAd>>(emptyList())
    val nativeAds: StateFlow<List<NativeAd>> = _nativeAds.asStateFlow()

    /** Requests [count] native ads; each loaded one is appended to [nativeAds]. No ads for buyers. */
    fun load(context: Context = this.context, count: Int = 1) {
        // Buyers send no request at all, so the pool keeps whatever it already holds.
        if (BillingPref.isPremium) return
        val options = NativeAdOptions.Builder()
            .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
            .build()
        // The given context builds the loader and also resolves the ad unit id.
        val loader = AdLoader.Builder(context, context.getString(R.string.admob_native_id))
            .forNativeAd { ad -> _nativeAds.value = _nativeAds.value + ad }
            .withNativeAdOptions(options)
            .withAdListener(object : AdListener() {
                // A failure is only logged. Nothing is appended and nothing is retried.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    Timber.e("Native ad failed to load: %s", error.message)
                }
            })
            .build()
        // One loader serves every request through the same callback: count 3 with one failure
        // grows the pool by two, and a count of 0 or less sends nothing.
        repeat(count) { loader.loadAd(AdRequest.Builder().build()) }
    }
}
