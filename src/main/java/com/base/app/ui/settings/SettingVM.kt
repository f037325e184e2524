package com.base.app.ui.settings

import viewmodel.BaseViewModel

/**
 * Declares no members of its own; everything comes from BaseViewModel.
 */
class SettingVM : BaseViewModel() {
}
