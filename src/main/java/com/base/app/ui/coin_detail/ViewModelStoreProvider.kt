/*
 * Returns the activity's view model store, so ViewModelLazy scopes the view model to that
 * activity.
 */
package com.base.app.ui.coin_detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
