/*
 * Supplies the activity's default view model creation extras, read from the activity at each call.
 */
package com.base.app.ui.chat_ai.chat

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(private val owner: ComponentActivity) : () -> CreationExtras {

    override fun invoke(): CreationExtras = owner.defaultViewModelCreationExtras
}
