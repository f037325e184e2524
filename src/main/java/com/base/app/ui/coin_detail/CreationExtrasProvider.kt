/*
 * Supplies the activity's default view model creation extras each time ViewModelLazy asks for
 * them.
 */
package com.base.app.ui.coin_detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
