package com.base.app.ui.detect_result

import app.detect.UploadImageData
import app.ui.state.DetectState
import app.ui.state.DetectStateError
import app.ui.state.DetectStateLoading
import app.ui.state.DetectStateSuccess
import com.base.data.data.state.key.DetectErrorKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import retrofit2.HttpException
import java.io.File
import java.net.SocketTimeoutException

/**
 * One recognition for the submitted images: loading, then the matches, or an error state keyed by
 * the failure. Errors are caught per request, so a retry still runs.
 */
internal class DetectCoinFlatMapLatest(
    private val viewModel: DetectResultVM,
) {
    suspend operator fun FlowCollector<DetectState>.invoke(value: UploadImageData) {
        // Emitted before the request is built, so the screen gets loading even when detectCoin
        // fails at once.
        emit(DetectStateLoading.instance)
        emitAll(
            viewModel.remoteRepository
                .detectCoin(File(value.obverseImageUri.path ?: ""), File(value.reverseImageUri.path ?: ""))
                .map<_, DetectState> { response ->
                    val items = response.items
                    // A null or empty item list counts as EMPTY, never as a success with no
                    // matches.
                    if (items.isNullOrEmpty()) DetectStateError(DetectErrorKey.EMPTY) else DetectStateSuccess(items)
                }
                .catch { emit(DetectStateError(detectErrorKeyOf(it))) }
        )
    }
}

/** A timeout, a server failure (5xx) or anything else. */
internal fun detectErrorKeyOf(error: Throwable): DetectErrorKey = when {
    error is SocketTimeoutException -> DetectErrorKey.TIMEOUT
    // Only HTTP codes 500 and up map to API5XX; any 4xx response becomes UNKNOWN.
    error is HttpException && error.code() >= 500 -> DetectErrorKey.API5XX
    else -> DetectErrorKey.UNKNOWN
}

/** Outer catch of the detection pipeline: a failure outside a request ends it as UNKNOWN. */
internal fun catchDetectErrors(flow: Flow<DetectState>): Flow<DetectState> =
    flow.catch { emit(DetectStateError(DetectErrorKey.UNKNOWN)) }
