package ads

import android.app.Activity
import android.content.Context
import app.ads.AppOpenLoadCallback
import com.base.app.utility.ads.AdsManager
import com.coinidentifier.coinsnap.coinvalue.ai.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Holds the app-open ad: loads it, keeps the loaded one until it is shown, and tells whether one
 * is ready (the splash screen and the return from the background show it).
 */
class AppOpenAdController(@JvmField val adsManager: AdsManager) {
    /** The loaded app-open ad; null until a load succeeds and again once it is shown. */
    @JvmField
    var appOpenAd: AppOpenAd? = null

    /** True while the ad is on screen. */
    @JvmField
    var showing = false

    /**
     * Only checks that an ad is held. Nothing here tracks its age, so a held ad counts as
     * available until it is shown, cleared or replaced by a failed load.
     */
    fun isAdAvailable(): Boolean = appOpenAd != null

    /**
     * Each call starts a new load. A success overwrites appOpenAd and a failure sets it to null,
     * so a failed load also drops an ad loaded earlier.
     */
    fun load(context: Context) {
        AppOpenAd.load(
            context,
            context.getString(R.string.admob_open_app_id),
            AdRequest.Builder().build(),
            AppOpenLoadCallback(this),
        )
    }

    /** Drops [ad] when it is the one held (it was shown or failed to show). */
    fun clearAd(ad: AppOpenAd?) {
        // The identity check stops a callback for an older ad from clearing a newer one loaded
        // since.
        if (appOpenAd === ad) appOpenAd = null
    }

    fun reload(activity: Activity?) {
        // With no activity, the load falls back to the manager's context.
        load(activity ?: adsManager.context)
    }
}
