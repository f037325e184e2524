package com.base.app.ui.base

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Finishes the activity from its lifecycle scope on back press.
 */
private class BackPressFinisher(private val activity: BaseActivity<*>) {
    /**
     * lifecycleScope uses Dispatchers.Main.immediate, so on the main thread finish() runs before
     * invoke returns.
     */
    operator fun invoke() {
        // The launch is tied to the activity lifecycle and is cancelled once the activity is
        // destroyed.
        activity.lifecycleScope.launch {
            activity.finish()
        }
    }
}
