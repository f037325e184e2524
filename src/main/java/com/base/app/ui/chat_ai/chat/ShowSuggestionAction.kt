/*
 * Adds the suggestion dialog at most once while its shouldDismiss flag is false, through a
 * transaction committed with state loss allowed. Reflection first sets DialogFragment's private
 * mDismissed to false and mShownByMe to true, the same fields its own show() sets.
 */
package com.base.app.ui.chat_ai.chat

import android.view.View
import androidx.fragment.app.DialogFragment

class ShowSuggestionAction(val activity: ChatAIActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val dialog = activity.suggestionDialog
        val manager = activity.supportFragmentManager
        if (!dialog.shouldDismiss) {
            // Mark the dialog as shown so it can be added while allowing state loss
            val dismissedField = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissedField.isAccessible = true
            dismissedField.setBoolean(dialog, false)
            val shownByMeField = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shownByMeField.isAccessible = true
            shownByMeField.setBoolean(dialog, true)
            manager.beginTransaction().add(dialog, "LoadingDialog").commitAllowingStateLoss()
            // Setting the flag afterwards stops a later tap from adding the same fragment again.
            dialog.shouldDismiss = true
        }
    }
}
