package com.base.app.ui.base

/**
 * No-op callback used when the fragment shows the interstitial ad.
 */
private object FragmentInterstitialAdNoOpCallback {
    /**
     * Returns Unit, so it fits anywhere a no-argument callback is required.
     */
    operator fun invoke() = Unit
}
