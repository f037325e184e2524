/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked, so callers
 * look up the factory when they need it.
 */
package com.base.app.ui.chat_ai.chat

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val owner: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = owner.defaultViewModelProviderFactory
}
