package com.base.app.ui.chat_ai.chat

import android.view.View
import app.inject.openPremium

class BuyNowPremiumAction(
    private val dialog: BuyNowDialog
) : (View) -> Unit {

    override fun invoke(view: View) {
        // Dismissal comes first, so the dialog closes even if opening the premium screen fails.
        dialog.dismiss()
        // Skips logging when buyNowListener is null; a non-ChatAIActivity value throws
        // ClassCastException after dismissal.
        dialog.buyNowListener?.let {
            openPremium(
                it as ChatAIActivity,
                "gemini_use_image"
            )
        }
    }
}
