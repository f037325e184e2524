/*
 * Dismisses the exit dialog on click, with no other effect.
 */
package com.base.app.widget.dialog

import android.view.View

class ExitDialogCancelClick(val outer: ExitDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        outer.dismiss()
    }
}
