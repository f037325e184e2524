package com.base.app.ui.chat_ai.chat

import android.Manifest
import app.hilt.PermissionCallback
import com.base.app.utility.PermissionUtils

/**
 * Requests camera permission; the callback with code 0 handles the result.
 */
internal suspend fun ChatAIActivity.takeAndCropImage1() {
    PermissionUtils.requestPermissionForActivity(
        this,
        arrayOf(Manifest.permission.CAMERA),
        PermissionCallback(0, this)
    )
}
