/*
 * Supplies the activity's default view-model creation extras as a no-argument function, read fresh
 * at each call.
 */
package com.base.app.ui.detect_result

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/** Adapter for activity-ktx builder syntax */
class CreationExtrasLambda(private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
