/*
 * Click listener that sends a view tap to the activity's onBackPressed.
 */
package com.base.app.ui.chat_ai.chat

import android.view.View

class BackButtonAction(private val activity: ChatAIActivity) : (View) -> Unit {
    override fun invoke(view: View) = activity.onBackPressed()
}
