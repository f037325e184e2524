/*
 * Begins taking a coin picture by asking for camera permission and passing the outcome to a
 * PermissionCallback bound to this activity.
 */
package com.base.app.ui.chat_ai.chat

import android.Manifest
import app.hilt.PermissionCallback
import com.base.app.utility.requestPermission

internal suspend fun ChatAIActivity.takeAndCropImage() {
    requestPermission(
        Manifest.permission.CAMERA,
        callback = PermissionCallback(0, this)
    )
}
