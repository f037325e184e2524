/*
 * Models a detection result as either success with details, a keyed error, or loading.
 */
package com.base.data.domain.model

import com.base.data.data.state.key.DetectErrorKey

sealed class DetectCoinGeminiState {
    data class Success(val data: CoinDetailGemini) : DetectCoinGeminiState()

    data class Error(val errorKey: DetectErrorKey) : DetectCoinGeminiState()

    data object Loading : DetectCoinGeminiState()
}
