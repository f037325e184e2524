package com.base.app.ui.base

/**
 * No-op callback used when showing the alert dialog.
 */
private object AlertDialogNoOpCallback {
    /**
     * Returns Unit, so it fits anywhere a no-argument callback is required.
     */
    operator fun invoke() = Unit
}
