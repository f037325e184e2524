package com.base.app.utility.ads.native_ad

/**
 * Single stateless no-op instance shared by every caller needing an empty callback.
 */
object NativeAdNoOpCallback : () -> Unit {
    /**
     * Fits any () -> Unit parameter where the caller wants nothing to happen.
     */
    override fun invoke() {
        // Intentionally does nothing.
    }
}
