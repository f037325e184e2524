/*
 * Click handler that opens the chat dashboard from the callback it hands to the activity's
 * showInterstitialAd.
 */
package com.base.app.ui.detect_result

import android.view.View
import com.base.app.ui.chat_ai.dashboard.DashboardActivity

class ChatAiClick(private val activity: DetectResultActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        activity.showInterstitialAd(false) {
            activity.startActivity(
                DashboardActivity.openChat(activity)
            )
        }
    }
}
