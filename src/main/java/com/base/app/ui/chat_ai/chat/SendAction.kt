/*
 * Handles the send button. With a saved purchase, it sends the text or the picked image straight
 * away. Without one, text requests are counted against an hourly limit read from remote config,
 * and a picked image opens the purchase dialog. The limit uses PrefManager.requestTimestamps, a
 * comma-separated list of millisecond times that HandleSendRequestAction adds to after each
 * allowed send.
 */
package com.base.app.ui.chat_ai.chat

import app.inject.openPremium
import android.text.format.DateUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.base.app.utility.PrefManager
import com.coinidentifier.coinsnap.coinvalue.ai.R
import kotlinx.coroutines.launch

class SendAction(val activity: ChatAIActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        activity.hideKeyboard()
        // With a saved purchase there is no request limit. A null pickedImage value means plain text; a
        // bitmap there means an image is sent with the prompt.
        if (activity.billingManager.hasSavedPurchase()) {
            if (activity.viewModel.pickedImage.value == null) {
                activity.sendMessage("", false)
            } else {
                // The prompt is trimmed, so it may be empty when only an image is sent.
                val prompt = activity.binding.edtMessage.text.toString().trim()
                val bitmap = activity.viewModel.pickedImage.value
                if (bitmap != null) {
                    activity.lifecycleScope.launch {
                        sendPickedImageAndMessage(
                            activity, bitmap, prompt
                        )
                    }
                } else {
                    Toast.makeText(
                        activity, activity.getString(R.string.no_image_picked), Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else {
            if (activity.viewModel.pickedImage.value == null) {
                val maxRequests =
                    activity.remoteConfig.config.getLong("a1_max_request_free_in_one_hour").toInt()
                val currentTime = System.currentTimeMillis()
                // Keep only the request timestamps from the last hour
                val updatedTimestamps =
                    PrefManager.requestTimestamps.split(",").filter {
                        // Pieces that do not parse as Long are dropped, so an empty log counts as
                        // zero requests.
                        val timestamp = it.toLongOrNull()
                        timestamp != null && currentTime - timestamp < DateUtils.HOUR_IN_MILLIS
                    }

                // Writing the filtered list back keeps the stored log to at most one hour of
                // entries.
                PrefManager.requestTimestamps = updatedTimestamps.joinToString(",")

                // For example, with a limit of 5 and entries 10, 40 and 70 minutes old, two remain
                // and 3 requests are left.
                val remainingRequests = maxRequests - updatedTimestamps.size
                // A limit of zero or below blocks every text send.
                if (remainingRequests > 0) {
                    // The request is logged only by HandleSendRequestAction, which is passed to
                    // showInterstitialAd as its callback, and not at this point.
                    activity.showInterstitialAd(false, HandleSendRequestAction(activity))
                } else {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.you_have_reached_the_maximum_number_of_requests),
                        Toast.LENGTH_LONG
                    ).show()

                    // After the toast, the premium screen opens with the tag gemini_use_image.
                    openPremium(activity, "gemini_use_image")
                }
            } else {
                // For users without a purchase, a set pickedImage value opens the purchase dialog.
                activity.buyNowDialog.show()
            }
        }
    }
}
