package com.base.data.data.state.key

/**
 * Why a recognition failed; each key picks its own error dialog.
 */
enum class DetectErrorKey {
    API5XX,
    EMPTY,
    NOT_RESULT,
    TIMEOUT,
    /**
     * The key for any failure the other four do not name.
     */
    UNKNOWN,
}
