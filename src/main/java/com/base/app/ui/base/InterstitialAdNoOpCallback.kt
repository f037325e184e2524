package com.base.app.ui.base

/**
 * No-op callback used when showing the interstitial ad.
 */
private object InterstitialAdNoOpCallback {
    /**
     * Returns Unit, so it fits anywhere a no-argument callback is required.
     */
    operator fun invoke() = Unit
}
