/*
 * Sends a picked image together with a text message. It shows the responding indicator, hides the
 * preview, clears the input, compresses the bitmap and hands it to the view model. If the
 * conversion fails, it shows a toast instead.
 */
package com.base.app.ui.chat_ai.chat

import android.graphics.Bitmap
import android.view.View
import android.widget.Toast
import com.base.app.utility.compressBitmap
import com.base.common.extension.hide
import com.coinidentifier.coinsnap.coinvalue.ai.R
import kotlinx.coroutines.CancellationException

internal suspend fun sendPickedImageAndMessage(
    activity: ChatAIActivity,
    pickedImage: Bitmap,
    message: String
) {
    try {
        activity.binding.tvResponding.visibility = View.VISIBLE
        activity.binding.cardviewPickedImage.hide()
        activity.binding.ivClearPickedImage.hide()
        activity.binding.edtMessage.setText("")
        val compressImage = compressBitmap(pickedImage, 2000000)
        // A null result from compressBitmap gets the same failure toast as a thrown exception, and
        // no request is sent.
        if (compressImage != null) {
            activity.viewModel.sendImageRequest(
                activity,
                message,
                compressImage
            )
        } else {
            Toast.makeText(
                activity,
                activity.getString(R.string.image_conversion_failed),
                Toast.LENGTH_SHORT
            ).show()
        }


    } catch (e: CancellationException) {
        // Leaving the screen cancels the send; that is no conversion failure.
        throw e
    } catch (_: Exception) {
        Toast.makeText(
            activity,
            activity.getString(R.string.image_conversion_failed),
            Toast.LENGTH_SHORT
        ).show()
    } finally {
        // This runs after success, failure and cancellation alike, so the picked image is always
        // cleared once the send ends.
        activity.clearPickedImage()

    }
}
