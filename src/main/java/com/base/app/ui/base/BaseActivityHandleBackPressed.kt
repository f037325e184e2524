package com.base.app.ui.base

/**
 * Finishes the activity on back press.
 */
private suspend fun BaseActivity<*>.handleBackPressed() {
    // Nothing here suspends, so finish runs at once.
    finish()
}
