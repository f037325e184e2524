package com.base.app.utility.ads.native_ad

/**
 * Single stateless no-op instance shared by every caller needing an empty callback.
 */
object NativeAdSingleHelperLoadAd2 : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing.
    }
}
