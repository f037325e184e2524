package com.base.app.ui.scan

import android.view.View

/**
 * Click handler that dismisses the tip dialog; the clicked view is ignored.
 */
internal class ScanTipDismissClick(private val dialog: ScanTipDialog) : Function1<View, Unit> {
    /**
     * Implements (View) -> Unit, so it fits wherever a click lambda is expected.
     */
    override fun invoke(it: View) {
        dialog.dismiss()
    }
}
