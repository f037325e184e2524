/*
 * Dismisses the exit dialog and, only when a settings manager exists, finishes its activity's
 * affinity stack and ends the process.
 */
package com.base.app.widget.dialog

import android.view.View
import kotlin.system.exitProcess

class ExitDialogExitClick(val outer: ExitDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        outer.dismiss()
        outer.settingsManager?.let {
            it.activity.finishAffinity()
            exitProcess(0)
        }
    }
}
