/*
 * Decodes the image at a Uri into a bitmap and publishes it as the picked image. A failed open or
 * decode leaves the previous value untouched.
 */
package com.base.app.ui.chat_ai.chat

import android.graphics.BitmapFactory
import android.net.Uri

internal fun setPickedImage(activity: ChatAIActivity, uri: Uri) {
    val bitmap = activity.contentResolver?.let { contentResolver ->
        try {
            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    bitmap?.let {
        activity.viewModel.mutablePickedImage.value = it
    }
}
