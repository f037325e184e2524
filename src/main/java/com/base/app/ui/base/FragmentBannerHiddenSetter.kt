package com.base.app.ui.base

/**
 * Callback of the adaptive banner load; stores the reported flag on the fragment.
 */
private class FragmentBannerHiddenSetter(private val fragment: BaseFragment<*, *>) {
    /**
     * Called each time the fragment's banner load reports its hidden flag.
     */
    operator fun invoke(isHidden: Boolean) {
        // Each callback replaces the stored flag, so the last reported value wins.
        fragment.isBannerHidden = isHidden
    }
}
