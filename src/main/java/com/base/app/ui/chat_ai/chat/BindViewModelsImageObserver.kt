/*
 * Observer for the picked-image value that switches the preview card, clear button and animation.
 * A bitmap shows the card and clear button, hides the animation and displays the image.
 */
package com.base.app.ui.chat_ai.chat

import android.graphics.Bitmap
import com.base.common.extension.hide
import com.base.common.extension.show

class BindViewModelsImageObserver(val activity: ChatAIActivity) : (Bitmap?) -> Unit {
    override fun invoke(image: Bitmap?) {
        image?.let {
            activity.binding.cardviewPickedImage.show()
            activity.binding.ivClearPickedImage.show()
            activity.binding.lottieAnimView.hide()
            activity.binding.ivPickedImage.setImageBitmap(it)
        } ?: run {
            activity.binding.ivPickedImage.setImageDrawable(null)
            activity.binding.ivClearPickedImage.hide()
            activity.binding.cardviewPickedImage.hide()
        }
    }
}
