package com.base.app.ui.base

/**
 * Callback of the adaptive banner load; stores the reported flag on the activity.
 */
private class AdaptiveBannerHiddenSetter(private val activity: BaseActivity<*>) {
    /**
     * Called each time the adaptive banner load reports its hidden flag.
     */
    operator fun invoke(isHidden: Boolean) {
        // Each callback replaces the stored flag, so the last reported value wins.
        activity.isBannerHidden = isHidden
    }
}
