package com.base.app.ui.chat_ai.chat

import android.net.Uri
import android.widget.Toast
import com.coinidentifier.coinsnap.coinvalue.ai.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChatAIActivity.cropImageResult(uri: Uri) {
    // Resets the same state that SendAction reads, before the cropped image is applied.
    viewModel.mutablePickedImage.value = null
    // Decoding and saving run off the main thread; an image that cannot be read or saved shows
    // the failure message instead of ending the app.
    try {
        withContext(Dispatchers.IO) { setCroppedImage(uri) }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Toast.makeText(this, getString(R.string.general_failure_message), Toast.LENGTH_SHORT).show()
    }
}
