/*
 * Wraps an activity as a no-argument function that returns its default view-model provider factory
 * each time it is called.
 */
package com.base.app.ui.detect_result

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** Adapter for activity-ktx builder syntax */
class DefaultViewModelFactoryLambda(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
