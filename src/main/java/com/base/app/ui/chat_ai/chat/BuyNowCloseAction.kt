/*
 * Dismisses its BuyNowDialog whenever invoked, ignoring which view is passed.
 */
package com.base.app.ui.chat_ai.chat

import android.view.View

class BuyNowCloseAction(
    private val dialog: BuyNowDialog
) : (View) -> Unit {

    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
