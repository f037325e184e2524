/*
 * Waits 200 milliseconds inside a coroutine, then finishes the given activity.
 */
package com.base.app.ui.detect_result

import kotlinx.coroutines.delay

class FinishAfterEmptyResult(
    private val activity: DetectResultActivity
) {
    suspend operator fun invoke() {
        delay(200)
        activity.finish()
    }
}
