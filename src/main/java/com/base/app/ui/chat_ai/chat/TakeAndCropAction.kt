/*
 * Runs the suspending takeAndCropImage in the activity's lifecycleScope, so it is cancelled when
 * the activity is destroyed.
 */
package com.base.app.ui.chat_ai.chat

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class TakeAndCropAction(val activity: ChatAIActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.lifecycleScope.launch { activity.takeAndCropImage() }
    }
}
