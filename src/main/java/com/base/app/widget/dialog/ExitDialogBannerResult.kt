/*
 * Ends the exit dialog's banner loading by hiding the progress bar and enabling Exit, and hides
 * the ad container when loading failed.
 */
package com.base.app.widget.dialog

import com.base.common.extension.invisible

class ExitDialogBannerResult(val outer: ExitDialog) : (Boolean) -> Unit {
    override fun invoke(isLoaded: Boolean) {
        outer.binding.progressBar.invisible()
        outer.binding.btnExit.isEnabled = true

        if (!isLoaded) {
            outer.binding.adViewContainer.invisible()
        }
    }
}
