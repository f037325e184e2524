/*
 * Turns a pair of image paths into a coin detection result. Each DetectImages sent to detectInput
 * uploads both files, pairs the two returned ids into a DetectRequest and passes them to
 * detectCoin. Results and failures, shown as Fail(2), go into resultEvents, which the screen reads
 * through resultState. A newer input cancels the uploads and detection still running for the
 * previous one.
 */
package com.base.app.ui.detect_result

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.base.data.domain.repository.RemoteRepository
import java.io.File
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.zip
import model.DetectImages
import model.DetectRequest
import state.CoinResponseModel

class DetectUploadResultVM(
    private val remoteRepository: RemoteRepository
) : BaseViewModel() {

    // The latest result is kept for a screen that is not collecting yet, and tryEmit never fails.
    val resultEvents = MutableSharedFlow<CoinResponseModel>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val resultState: SharedFlow<CoinResponseModel> = resultEvents.asSharedFlow()

    /**
     * It has no replay or buffer, so emit suspends until the pipeline started in init collects it.
     */
    val detectInput =
        MutableSharedFlow<DetectImages>()

    init {

        // Upload both images, pair the returned ids, then run detection on them
        val uploaded = detectInput.flatMapLatest { paths ->

            remoteRepository.uploadImage(File(paths.firstPath), true)
                .catch {
                    // The catch emits nothing downstream, so a failed upload ends this side, zip
                    // yields no DetectRequest and detection is skipped for this input.
                    resultEvents.tryEmit(CoinResponseModel.Fail(2))
                }
                .zip(
                    remoteRepository.uploadImage(File(paths.secondPath), false)
                        .catch {
                            resultEvents.tryEmit(CoinResponseModel.Fail(2))
                        }
                ) { first, second -> DetectRequest(first, second) }
        }

        val detected =
            uploaded.flatMapLatest { upId ->
                remoteRepository.detectCoin(upId.firstImage, upId.secondImage)
            }

        detected
            .onStart { emit(CoinResponseModel.Reset) }
            .catch { resultEvents.tryEmit(CoinResponseModel.Fail(2)) }
            .onEach(resultEvents::tryEmit)
            .launchIn(viewModelScope)
    }
}
