package com.base.app.ui.chat_ai.chat

import android.view.View
import app.inject.openPremium

class BuyNowDialogInitListener2(
    private val dialog: BuyNowDialog
) : (View) -> Unit {

    override fun invoke(it: View) {
        dialog.dismiss()
        // Skips logging when buyNowState is null; a non-ChatAIActivity value throws
        // ClassCastException after dismissal.
        dialog.buyNowState?.let {
            openPremium(
                it as ChatAIActivity,
                "gemini_use_image"
            )
        }
    }
}
