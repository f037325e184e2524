package app.hilt

import com.base.app.ui.chat_ai.chat.ChatAIActivity
import com.base.app.ui.scan.setup.CaltaRoPermissionFragment

/**
 * What a screen does with the answer to a permission request. Screens either subclass it or pass
 * a kind with the object that asked: kind 2 is the scan set-up page, which opens the scanner once
 * the camera is allowed. A refusal does nothing here; the request itself shows the failure dialog.
 */
open class PermissionCallback(val kind: Int = -1, val owner: Any? = null) {

    /**
     * Does nothing by default, so a refusal has no effect unless a subclass overrides this.
     */
    open fun onDenied(permissions: Collection<String>) {
    }

    open fun onPermissionsGranted(permissions: Collection<String>) {
        // The owner's type must match kind. The default kind -1, and any other kind, does nothing
        // when permissions are granted.
        when (kind) {
            2 -> (owner as CaltaRoPermissionFragment).startScan()
            0 -> (owner as ChatAIActivity).takePhoto()
        }
    }
}
