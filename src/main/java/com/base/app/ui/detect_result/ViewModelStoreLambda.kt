/*
 * Wraps an activity as a no-argument function that returns its view-model store on each call.
 */
package com.base.app.ui.detect_result

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/** Adapter for activity-ktx builder syntax */
class ViewModelStoreLambda(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
