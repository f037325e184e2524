package com.base.app.ui.detect_result

import android.view.View
import com.base.common.extension.hide
import com.base.data.data.state.key.DetectErrorKey
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import timber.log.Timber
import app.detect.UploadImageData

/**
 * Marks the submission, shows the detecting view over both result layouts and hands the two image
 * URIs to imageQueries.
 */
suspend fun DetectResultActivity.handleDetect() {
    // Guard so repeated calls submit the images only once.
    if (isDetectSubmitted) return

    // The flag is set before the delay so a second call arriving during it is already blocked.
    try {
        isDetectSubmitted = true
        // The wait is cancellable; cancellation lands in the catch below and is rethrown.
        delay(500)

        // Show the detecting state
        binding.clDetecting.visibility = View.VISIBLE
        binding.layoutFakeResult.root.hide()
        binding.layoutResult.root.hide()

        // Submit both images for detection
        viewModel.imageQueries.tryEmit(UploadImageData(obverseImageUri, reverseImageUri))

    } catch (ex: Exception) {
        // A cancelled screen is left alone: the cancellation goes on to the caller.
        if (ex is CancellationException) throw ex
        Timber.e(ex)

        // Reset on failure so a later call can retry detection.
        isDetectSubmitted = false
        showDetectError(DetectErrorKey.UNKNOWN)
    }
}
