package com.base.app.ui.chat_ai.chat

import android.net.Uri

suspend fun ChatAIActivity.cropImageResult(uri: Uri) {
    // Resets the same state that SendAction reads, before the cropped image is applied.
    viewModel.mutableError.value = null
    setCroppedImage(uri)
}
