/*
 * Returns the activity's ViewModelStore when invoked, so view models are scoped to that activity.
 */
package com.base.app.ui.chat_ai.chat

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val owner: ComponentActivity) : () -> ViewModelStore{

    override fun invoke(): ViewModelStore = owner.viewModelStore
}
