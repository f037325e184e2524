package com.base.app.ui.chat_ai.chat

import android.view.View

class BuyNowDialogInitListener1(
    private val dialog: BuyNowDialog
) : (View) -> Unit {

    /**
     * Only dismisses the dialog; no analytics event is logged.
     */
    override fun invoke(it: View) {
        dialog.dismiss()
    }
}
