/*
 * Calls sendMessage with an empty string and false, then appends the current time to the
 * comma-separated request log that SendAction trims and counts.
 */
package com.base.app.ui.chat_ai.chat

import com.base.app.utility.PrefManager

class HandleSendRequestAction(val activity: ChatAIActivity) : () -> Unit {
    override fun invoke() {
        activity.sendMessage("", false)

        val newTimestamp = System.currentTimeMillis().toString()
        // An empty log gets the bare time, so no leading comma appears.
        val updatedTimestamps = if (PrefManager.requestTimestamps.isNotEmpty()) {
            "${PrefManager.requestTimestamps},$newTimestamp"
        } else {
            newTimestamp
        }
        PrefManager.requestTimestamps = updatedTimestamps
    }
}
