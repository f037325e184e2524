/*
 * Click listener that removes the picked image through the activity's clearPickedImage.
 */
package com.base.app.ui.chat_ai.chat

import android.view.View

class HidePickedImageAction(val activity: ChatAIActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.clearPickedImage()
    }
}
