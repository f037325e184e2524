/*
 * Forwards back clicks to the activity's handleBackPressed.
 */
package com.base.app.ui.detect_result

import android.view.View

class ResultBackClick(private val activity: DetectResultActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        activity.handleBackPressed()
    }
}
